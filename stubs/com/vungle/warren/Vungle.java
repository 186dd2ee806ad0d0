// Stand-in for the Vungle SDK: initialises, loads and plays placements on the main thread as the
// calls come, with no network; a played ad runs for AD_DURATION_MS, rewards, then ends.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vungle.warren.error.VungleException;

import java.util.HashSet;
import java.util.Set;

public class Vungle {
    public static final long AD_DURATION_MS = 500;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Set<String> loaded = new HashSet<>();
    private static boolean initialized;
    private static String playing;
    private static PlayAdCallback playingCallback;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void init(String appId, Context context, InitCallback callback) {
        handler.post(() -> {
            if (context == null || TextUtils.isEmpty(appId)) {
                callback.onError(new VungleException(VungleException.MISSING_APP_ID));
                return;
            }
            initialized = true;
            callback.onSuccess();
        });
    }

    public static void loadAd(String placementId, AdConfig config, LoadAdCallback callback) {
        handler.post(() -> {
            if (!initialized || TextUtils.isEmpty(placementId)) {
                callback.onError(placementId, new VungleException(VungleException.NO_FILL));
                return;
            }
            loaded.add(placementId);
            callback.onAdLoad(placementId);
        });
    }

    public static void playAd(String placementId, AdConfig config, PlayAdCallback callback) {
        handler.post(() -> {
            if (!loaded.remove(placementId)) {
                callback.onError(placementId, new VungleException(VungleException.NO_FILL));
                return;
            }
            playing = placementId;
            playingCallback = callback;
            callback.creativeId(placementId);
            callback.onAdStart(placementId);
            callback.onAdViewed(placementId);
            handler.postDelayed(() -> {
                callback.onAdRewarded(placementId);
                callback.onAdEnd(placementId, true, false);
                callback.onAdEnd(placementId);
                playing = null;
            }, AD_DURATION_MS);
        });
    }

    /** The user taps the playing ad. */
    public static boolean performClick() {
        if (playing == null) return false;
        playingCallback.onAdClick(playing);
        playingCallback.onAdLeftApplication(playing);
        return true;
    }
}
