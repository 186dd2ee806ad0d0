// Stand-in for Google Mobile Ads' rewarded ad: loads on the main thread for an ad unit and a
// bidding request with a signal, and shows once; a shown ad plays AD_DURATION_MS, rewards, then
// is dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    public static final long AD_DURATION_MS = 500;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private FullScreenContentCallback callback = new FullScreenContentCallback();
    private boolean shown;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        handler.post(() -> {
            // Unlike Google Mobile Ads, a request without bidding ad info never fills here.
            if (context == null || TextUtils.isEmpty(adUnitId) || request.adInfo == null || request.adInfo.queryInfo == null) {
                loadCallback.onAdFailedToLoad(new LoadAdError(3, "no fill for " + adUnitId));
                return;
            }
            loadCallback.onAdLoaded(new RewardedAd());
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        handler.post(() -> {
            if (activity == null || shown) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "ad not ready"));
                return;
            }
            shown = true;
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            handler.postDelayed(() -> {
                rewardListener.onUserEarnedReward(new RewardItem(1));
                callback.onAdDismissedFullScreenContent();
            }, AD_DURATION_MS);
        });
    }
}
