package com.gallafen.android.activity;

import ads.sdk.core.ui.AdActivity;

/**
 * The own network's interstitial: its video can be skipped to the end card.
 */
public class PanguInterstitialActivity extends AdActivity {
    @Override
    protected int endShowType() {
        // Mode number AdActivity reads for the end; the reward activity returns 13.
        return 3;
    }
}
