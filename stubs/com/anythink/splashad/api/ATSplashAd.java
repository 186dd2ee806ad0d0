// Stand-in for the TopOn (AnyThink) SDK: an initialised SDK loads a splash ad as the calls come,
// with no network; a shown splash stays in its container for SPLASH_MS, then is dismissed.
package com.anythink.splashad.api;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATSplashAd {
    public static final long SPLASH_MS = 500;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String placementId;
    private final ATSplashAdListener listener;
    private Map<String, Object> localExtra;
    private boolean loaded;
    private View shown;

    public ATSplashAd(Activity activity, String placementId, ATSplashAdListener listener) {
        this.activity = activity;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void loadAd() {
        handler.post(() -> {
            if (!ATSDK.isInitialized() || TextUtils.isEmpty(placementId) || activity.isFinishing()) {
                listener.onNoAdError(new AdError("no fill: placement " + placementId + " before init or without a live activity"));
                return;
            }
            loaded = true;
            listener.onAdLoaded(false);
        });
    }

    /** Puts the splash into the container; it is dismissed after SPLASH_MS, or by a tap on it. */
    public void show(Activity activity, ViewGroup container) {
        if (!loaded || container == null) return;
        loaded = false;
        ATAdInfo info = new ATAdInfo(placementId);
        shown = new View(activity);
        shown.setBackgroundColor(Color.rgb(0x30, 0x60, 0xC0));
        shown.setOnClickListener(v -> listener.onAdClick(info));
        container.addView(shown, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow(info);
        View view = shown;
        handler.postDelayed(() -> {
            if (shown != view) return;
            container.removeView(view);
            shown = null;
            listener.onAdDismiss(info, null);
        }, SPLASH_MS);
    }

    public void onDestroy() {
        loaded = false;
        shown = null;
    }
}
