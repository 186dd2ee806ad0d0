// Stand-in for the Chartboost SDK: starts, caches and shows interstitials and rewarded videos on
// the main thread as the calls come, with no network, and tells the delegate; a shown ad stays
// for AD_DURATION_MS, then is dismissed and closed.
package com.chartboost.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
    public static final long AD_DURATION_MS = 500;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Set<String> cached = new HashSet<>();
    private static ChartboostDelegate delegate = new ChartboostDelegate();
    private static boolean started;
    private static String shown;

    public static void startWithAppId(Context context, String appId, String appSignature) {
        started = context != null && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appSignature);
        if (started) handler.post(() -> delegate.didInitialize());
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void cacheInterstitial(String location) {
        cache(location, false);
    }

    public static void cacheRewardedVideo(String location) {
        cache(location, true);
    }

    private static void cache(String location, boolean rewarded) {
        handler.post(() -> {
            if (!started || TextUtils.isEmpty(location)) {
                if (rewarded) delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.NO_AD_FOUND);
                else delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
                return;
            }
            cached.add(location);
            if (rewarded) delegate.didCacheRewardedVideo(location);
            else delegate.didCacheInterstitial(location);
        });
    }

    public static void showInterstitial(String location) {
        handler.post(() -> {
            if (!delegate.shouldDisplayInterstitial(location) || !cached.remove(location)) {
                delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
                return;
            }
            shown = location;
            delegate.didDisplayInterstitial(location);
            handler.postDelayed(() -> {
                shown = null;
                delegate.didCompleteInterstitial(location);
                delegate.didDismissInterstitial(location);
                delegate.didCloseInterstitial(location);
            }, AD_DURATION_MS);
        });
    }

    public static void showRewardedVideo(String location) {
        handler.post(() -> {
            if (!delegate.shouldDisplayRewardedVideo(location) || !cached.remove(location)) {
                delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.NO_AD_FOUND);
                return;
            }
            delegate.didDisplayRewardedVideo(location);
            handler.postDelayed(() -> {
                // Reward is always 1 here; Chartboost passes the reward configured for the app.
                delegate.didCompleteRewardedVideo(location, 1);
                delegate.didDismissRewardedVideo(location);
                delegate.didCloseRewardedVideo(location);
            }, AD_DURATION_MS);
        });
    }

    /** The user taps the interstitial on screen. */
    public static boolean performClick() {
        if (shown == null) return false;
        delegate.didClickInterstitial(shown);
        return true;
    }
}
