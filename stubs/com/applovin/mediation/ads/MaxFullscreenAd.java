// Stand-in for the AppLovin MAX SDK: loads and shows ads on the main thread as the calls come,
// with no network; the shown ad stays on screen for AD_DURATION_MS, then is hidden.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/** What the interstitial and the rewarded ad share: load, show, click while shown, hide. */
public abstract class MaxFullscreenAd {
    public static final long AD_DURATION_MS = 500;
    private static MaxFullscreenAd onScreen;
    final Handler handler = new Handler(Looper.getMainLooper());
    final String adUnitId;
    final Activity activity;
    private final MaxAdFormat format;
    MaxAdListener listener;
    MaxAd loadedAd;
    MaxAd shownAd;

    MaxFullscreenAd(String adUnitId, Activity activity, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.activity = activity;
        this.format = format;
    }

    public void loadAd() {
        handler.post(() -> {
            if (TextUtils.isEmpty(adUnitId) || activity == null || activity.isFinishing()) {
                listener.onAdLoadFailed(adUnitId, new MaxError("no fill: ad unit " + adUnitId + " without a live activity"));
                return;
            }
            loadedAd = new MaxAd(adUnitId, format);
            listener.onAdLoaded(loadedAd);
        });
    }

    public void showAd() {
        handler.post(() -> {
            if (loadedAd == null) {
                listener.onAdDisplayFailed(null, new MaxError("ad not ready"));
                return;
            }
            shownAd = loadedAd;
            loadedAd = null;
            onScreen = this;
            listener.onAdDisplayed(shownAd);
            onShown(shownAd);
            handler.postDelayed(() -> {
                MaxAd ad = shownAd;
                shownAd = null;
                if (ad != null) listener.onAdHidden(ad);
            }, AD_DURATION_MS);
        });
    }

    void onShown(MaxAd ad) {
    }

    /** The ad that was shown last. */
    public static MaxFullscreenAd onScreen() {
        return onScreen;
    }

    /** The user taps the ad while it is on screen. */
    public boolean performClick() {
        if (shownAd == null) return false;
        listener.onAdClicked(shownAd);
        return true;
    }

    public void destroy() {
        loadedAd = null;
        shownAd = null;
    }
}
