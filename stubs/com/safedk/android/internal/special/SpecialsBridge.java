// Stand-in for SafeDK's bridge: hands the rewarded ad's show on to the ad.
package com.safedk.android.internal.special;

import android.app.Activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class SpecialsBridge {
    public static void rewardedAdShow(RewardedAd rewardedAd, Activity activity, OnUserEarnedRewardListener listener) {
        rewardedAd.show(activity, listener);
    }
}
