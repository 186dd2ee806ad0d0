// Stand-in for the Mintegral (MBridge) SDK: an initialised SDK preloads a splash ad as the calls
// come, with no network; a shown splash stays in its container for SPLASH_MS, then is dismissed.
package com.mbridge.msdk.out;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

public class MBSplashHandler {
    public static final long SPLASH_MS = 500;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MBridgeIds ids;
    private final String unitId;
    private MBSplashLoadListener loadListener;
    private MBSplashShowListener showListener;
    private boolean loaded;
    private View shown;

    /**
     * canSkip and countDownSeconds are ignored: the splash always lasts SPLASH_MS and onAdTick
     * never fires, unlike Mintegral's countdown.
     */
    public MBSplashHandler(String placementId, String unitId, boolean canSkip, int countDownSeconds) {
        this.ids = new MBridgeIds(placementId, unitId);
        this.unitId = unitId;
    }

    public void setSplashLoadListener(MBSplashLoadListener listener) {
        loadListener = listener;
    }

    public void setSplashShowListener(MBSplashShowListener listener) {
        showListener = listener;
    }

    public void preLoad() {
        handler.post(() -> {
            if (!MBridgeSDKFactory.getMBridgeSDK().isInitialized() || TextUtils.isEmpty(unitId)) {
                loadListener.onLoadFailed(ids, "no fill: unit " + unitId + " before init", 1);
                return;
            }
            loaded = true;
            loadListener.onLoadSuccessed(ids, 1);
        });
    }

    /** Puts the splash into the container; it is dismissed after SPLASH_MS, or by a tap on it. */
    public void show(ViewGroup container) {
        if (!loaded) {
            showListener.onShowFailed(ids, "not loaded");
            return;
        }
        loaded = false;
        View view = new View(container.getContext());
        view.setBackgroundColor(Color.rgb(0xC0, 0x60, 0x30));
        view.setOnClickListener(v -> showListener.onAdClicked(ids));
        shown = view;
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showListener.onShowSuccessed(ids);
        handler.postDelayed(() -> {
            if (shown != view) return;
            container.removeView(view);
            shown = null;
            showListener.onDismiss(ids, 1);
        }, SPLASH_MS);
    }

    public void onDestroy() {
        loaded = false;
        shown = null;
    }
}
