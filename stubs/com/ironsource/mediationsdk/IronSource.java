// Stand-in for the ironSource SDK: keeps the activity it was last told is in front, and
// initialises, loads and shows demand-only interstitials and rewarded videos on the main thread
// as the calls come, with no network; a shown ad stays for AD_DURATION_MS, then is closed.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IronSource {
    public static final long AD_DURATION_MS = 500;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Set<String> loaded = new HashSet<>();
    private static Activity resumed;
    private static List<AD_UNIT> initializedUnits = Arrays.asList();
    private static ISDemandOnlyInterstitialListener interstitialListener;
    private static ISDemandOnlyRewardedVideoListener rewardedVideoListener;
    private static String shown;

    public enum AD_UNIT { INTERSTITIAL, REWARDED_VIDEO }

    public static void onResume(Activity activity) {
        resumed = activity;
    }

    public static void onPause(Activity activity) {
        if (resumed == activity) resumed = null;
    }

    public static void initISDemandOnly(Activity activity, String appKey, AD_UNIT... adUnits) {
        if (activity != null && !TextUtils.isEmpty(appKey)) initializedUnits = Arrays.asList(adUnits);
    }

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void loadISDemandOnlyInterstitial(Activity activity, String instanceId) {
        handler.post(() -> {
            if (load(activity, instanceId, AD_UNIT.INTERSTITIAL)) interstitialListener.onInterstitialAdReady(instanceId);
            else interstitialListener.onInterstitialAdLoadFailed(instanceId, new IronSourceError(509, "no fill"));
        });
    }

    public static void loadISDemandOnlyRewardedVideo(Activity activity, String instanceId) {
        handler.post(() -> {
            if (load(activity, instanceId, AD_UNIT.REWARDED_VIDEO)) rewardedVideoListener.onRewardedVideoAdLoadSuccess(instanceId);
            else rewardedVideoListener.onRewardedVideoAdLoadFailed(instanceId, new IronSourceError(509, "no fill"));
        });
    }

    private static boolean load(Activity activity, String instanceId, AD_UNIT unit) {
        if (activity == null || !initializedUnits.contains(unit) || TextUtils.isEmpty(instanceId)) return false;
        loaded.add(unit + instanceId);
        return true;
    }

    public static void showISDemandOnlyInterstitial(String instanceId) {
        handler.post(() -> {
            if (!loaded.remove(AD_UNIT.INTERSTITIAL + instanceId)) {
                interstitialListener.onInterstitialAdShowFailed(instanceId, new IronSourceError(509, "not ready"));
                return;
            }
            shown = instanceId;
            interstitialListener.onInterstitialAdOpened(instanceId);
            handler.postDelayed(() -> {
                shown = null;
                interstitialListener.onInterstitialAdClosed(instanceId);
            }, AD_DURATION_MS);
        });
    }

    /**
     * Unlike ironSource, a rewarded video here never reports a click; performClick covers only
     * interstitials.
     */
    public static void showISDemandOnlyRewardedVideo(String instanceId) {
        handler.post(() -> {
            if (!loaded.remove(AD_UNIT.REWARDED_VIDEO + instanceId)) {
                rewardedVideoListener.onRewardedVideoAdShowFailed(instanceId, new IronSourceError(509, "not ready"));
                return;
            }
            rewardedVideoListener.onRewardedVideoAdOpened(instanceId);
            handler.postDelayed(() -> {
                rewardedVideoListener.onRewardedVideoAdRewarded(instanceId);
                rewardedVideoListener.onRewardedVideoAdClosed(instanceId);
            }, AD_DURATION_MS);
        });
    }

    /** The user taps the interstitial on screen. */
    public static boolean performClick() {
        if (shown == null) return false;
        interstitialListener.onInterstitialAdClicked(shown);
        return true;
    }
}
