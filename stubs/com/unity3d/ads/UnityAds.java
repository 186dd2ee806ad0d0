// Stand-in for the Unity Ads SDK: initialises, loads and shows placements on the main thread as
// the calls come, with no network; a shown ad plays for AD_DURATION_MS, then completes.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    public static final long AD_DURATION_MS = 500;
    public static int initializeCalls;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Set<String> loaded = new HashSet<>();
    private static boolean initialized;
    private static String playing;
    private static IUnityAdsShowListener playingListener;

    public enum UnityAdsInitializationError { INVALID_ARGUMENT }

    public enum UnityAdsLoadError { INITIALIZE_FAILED, INVALID_ARGUMENT }

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { COMPLETED, SKIPPED }

    /**
     * Always true here; Unity Ads checks the device.
     */
    public static boolean isSupported() {
        return true;
    }

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        initializeCalls++;
        handler.post(() -> {
            if (context == null || TextUtils.isEmpty(gameId)) {
                listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "no game id");
                return;
            }
            initialized = true;
            listener.onInitializationComplete();
        });
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        handler.post(() -> {
            if (!initialized) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, "not initialized");
            } else if (TextUtils.isEmpty(placementId)) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INVALID_ARGUMENT, "no placement");
            } else {
                loaded.add(placementId);
                listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        handler.post(() -> {
            if (activity == null || !loaded.remove(placementId)) {
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "not ready: " + placementId);
                return;
            }
            playing = placementId;
            playingListener = listener;
            listener.onUnityAdsShowStart(placementId);
            handler.postDelayed(() -> end(UnityAdsShowCompletionState.COMPLETED), AD_DURATION_MS);
        });
    }

    /** The user taps the playing ad. */
    public static boolean performClick() {
        if (playing == null) return false;
        playingListener.onUnityAdsShowClick(playing);
        return true;
    }

    /** The user skips the playing ad before its end. */
    public static boolean skip() {
        return end(UnityAdsShowCompletionState.SKIPPED);
    }

    private static boolean end(UnityAdsShowCompletionState state) {
        String placementId = playing;
        if (placementId == null) return false;
        playing = null;
        playingListener.onUnityAdsShowComplete(placementId, state);
        return true;
    }
}
