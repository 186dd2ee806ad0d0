// Stand-in for AppLovin's legacy interstitial dialog: loads an ad for a zone and shows it on the
// main thread, tells its listeners, and hides after AD_DURATION_MS.
package com.applovin.adview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

public class AppLovinInterstitialAdDialog {
    public static final long AD_DURATION_MS = 500;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AppLovinAdClickListener clickListener;
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAdVideoPlaybackListener videoListener;
    private final Activity activity;
    private AppLovinAd shown;

    public AppLovinInterstitialAdDialog(Activity activity) {
        this.activity = activity;
    }

    public void loadAd(String zoneId, AppLovinAdLoadListener listener) {
        handler.post(() -> {
            if (activity == null || TextUtils.isEmpty(zoneId)) listener.failedToReceiveAd(204);
            else listener.adReceived(new AppLovinAd());
        });
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener listener) {
        videoListener = listener;
    }

    public void show() {
        showAndRender(new AppLovinAd());
    }

    public void showAndRender(AppLovinAd ad) {
        handler.post(() -> {
            shown = ad;
            if (displayListener != null) displayListener.adDisplayed(ad);
            if (videoListener != null) videoListener.videoPlaybackBegan(ad);
            handler.postDelayed(() -> {
                shown = null;
                if (videoListener != null) videoListener.videoPlaybackEnded(ad, 100, true);
                if (displayListener != null) displayListener.adHidden(ad);
            }, AD_DURATION_MS);
        });
    }

    /** The user taps the ad on screen. */
    public boolean performClick() {
        if (shown == null || clickListener == null) return false;
        clickListener.adClicked(shown);
        return true;
    }
}
