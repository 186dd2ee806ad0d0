package unnamed;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.api.IATSplashEyeAd;
import com.android.milliam.utils.DebugLog;
import com.common.enum2.Style;
import com.support.ads.StringCodec;
import com.widget.activity.MaActivity;

/**
 * Loads a TopOn splash in an activity and reports its events to the loader.
 */
public class ToponSplashLoader extends TopOnAdLoader {
    @Override
    protected void showSplash() {
        MaActivity.ActivityCallback callback = new MaActivity.ActivityCallback() {

            @Override
            public void onActivityReady(Activity activity) {
                showSplashAd(activity);
            }

            @Override
            public void onActivityFailed() {
                onLoadError(StringCodec.decode(""));
            }
        };
        // Without a current activity one is started from the app context, and loading waits for
        // its callback; if it fails, the load fails.
        Activity activity = getActivity();
        if (activity == null) {
            MaActivity.start(
                    AppKeys.getAppContext(), callback);
        } else {
            callback.onActivityReady(activity);
        }
    }

    private void showSplashAd(Activity activity) {
        // The wrapper is made before the listener so every callback shares it.
        TopOnSplash adWrapper = new TopOnSplash();
        ATSplashAdListener listener = new ATSplashAdListener() {

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                DebugLog.logWarn(
                        StringCodec.decode(""),
                        StringCodec.decode(""));
                onAdClicked();
            }

            @Override
            public void onAdDismiss(ATAdInfo atAdInfo, IATSplashEyeAd iatSplashEyeAd) {
                DebugLog.logWarn(
                        StringCodec.decode(""),
                        StringCodec.decode(""));
                // onFinish is reported before the ad is released.
                onFinish();
                adWrapper.release();
            }

            @Override
            public void onAdLoadTimeout() {
                DebugLog.logWarn(
                        StringCodec.decode(""),
                        StringCodec.decode(""));
                // A load timeout and a no-ad error both end the load through onLoadError.
                onLoadError(StringCodec.decode(""));
            }

            @Override
            public void onAdLoaded(boolean isTimeout) {
                DebugLog.logWarn(
                        StringCodec.decode(""),
                        StringCodec.decode(""));
                BaseAd<TopOnSplash> presenter = new TopOnSplashAd(adWrapper);
                presenter.setTag(adUnitId);
                presenter.setStyle(Style.topon_splash);
                handleResponse(presenter);
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                DebugLog.logWarn(
                        StringCodec.decode(""),
                        StringCodec.decode(""));
                onAdDisplayed();
            }

            @Override
            public void onNoAdError(AdError adError) {
                DebugLog.logWarn(
                        StringCodec.decode(""),
                        StringCodec.decode("") + adError.getDesc());
                onLoadError(adError.getDesc());
            }
        };
        // Ad, activity and owner are set on the wrapper before loadAd, so callbacks find them
        // filled in.
        ATSplashAd splashAd = new ATSplashAd(activity, adUnitId, listener);
        adWrapper.setAd(splashAd);
        adWrapper.setActivity(activity);
        adWrapper.setOwner(this);

        splashAd.loadAd();
    }
}
