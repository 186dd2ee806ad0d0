// Stand-in for the Unity Ads SDK's SCAR rewarded-ad listener.
package com.unity3d.scar.adapter.common;

public interface fP8g {
    void onRewardedAdLoaded();

    void onRewardedAdFailedToLoad(int code, String message);

    void onRewardedAdOpened();

    void onAdImpression();

    void onUserEarnedReward();

    void onRewardedAdFailedToShow(int code, String message);

    void onRewardedAdClosed();
}
