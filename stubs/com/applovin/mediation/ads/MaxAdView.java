// Stand-in for the AppLovin MAX SDK: a banner view loads its ads as the calls come, with no
// network; while its auto refresh runs it loads a new ad every REFRESH_MS, and an ad loaded
// while the view is on screen is displayed.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {
    public static final long REFRESH_MS = 10000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = this::refresh;
    private final String adUnitId;
    private final Activity activity;
    private MaxAdViewAdListener listener;
    private MaxAd ad;
    private boolean displayed;
    /**
     * Starts false, so ads display only after startAutoRefresh; MAX banners auto-refresh by
     * default.
     */
    private boolean autoRefresh;
    private int loads;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (listener == null) return;
            if (TextUtils.isEmpty(adUnitId) || activity.isFinishing()) {
                listener.onAdLoadFailed(adUnitId, new MaxError("no fill: ad unit " + adUnitId + " without a live activity"));
                return;
            }
            loads++;
            ad = new MaxAd(adUnitId, MaxAdFormat.BANNER);
            displayed = false;
            listener.onAdLoaded(ad);
            display();
        });
    }

    private void display() {
        if (ad != null && !displayed && autoRefresh && isShown()) {
            displayed = true;
            listener.onAdDisplayed(ad);
        }
    }

    private void refresh() {
        if (!autoRefresh) return;
        loadAd();
        handler.postDelayed(refresh, REFRESH_MS);
    }

    public void startAutoRefresh() {
        if (!autoRefresh) handler.postDelayed(refresh, REFRESH_MS);
        autoRefresh = true;
        handler.post(this::display);
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
        handler.removeCallbacks(refresh);
    }

    public boolean isAutoRefreshing() {
        return autoRefresh;
    }

    /** How many ads this view has loaded. */
    public int getLoadCount() {
        return loads;
    }

    /** The user taps the banner while it is on screen. */
    @Override
    public boolean performClick() {
        if (!displayed || !isShown()) return false;
        listener.onAdClicked(ad);
        return true;
    }

    public void destroy() {
        stopAutoRefresh();
        listener = null;
        ad = null;
    }
}
