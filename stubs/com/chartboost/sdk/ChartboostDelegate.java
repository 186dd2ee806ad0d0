// Stand-in for the Chartboost SDK's delegate: every event is a no-op the app overrides; ads may
// be displayed.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

public class ChartboostDelegate {
    public boolean shouldDisplayInterstitial(String location) { return true; }

    public boolean shouldDisplayRewardedVideo(String location) { return true; }

    public void didInitialize() { }

    public void didCacheInterstitial(String location) { }

    public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) { }

    public void didDismissInterstitial(String location) { }

    public void didCloseInterstitial(String location) { }

    public void didClickInterstitial(String location) { }

    public void didCompleteInterstitial(String location) { }

    public void didDisplayInterstitial(String location) { }

    public void didCacheRewardedVideo(String location) { }

    public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) { }

    public void didDismissRewardedVideo(String location) { }

    public void didCloseRewardedVideo(String location) { }

    public void didClickRewardedVideo(String location) { }

    public void didCompleteRewardedVideo(String location, int reward) { }

    public void didDisplayRewardedVideo(String location) { }
}
