// Stand-in for the Pangle SDK's rewarded video: plays on the activity it is shown on.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
    public Activity shownOn;

    public void showRewardVideoAd(Activity activity) {
        shownOn = activity;
    }
}
