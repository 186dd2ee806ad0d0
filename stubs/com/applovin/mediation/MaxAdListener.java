// Stand-in for the AppLovin MAX SDK: loads and shows ads on the main thread as the calls come,
// with no network; the shown ad stays on screen for AD_DURATION_MS, then is hidden.
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayFailed(MaxAd ad, MaxError error);
}
