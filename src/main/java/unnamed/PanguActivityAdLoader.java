package unnamed;

import android.app.Activity;

import com.common.enum2.Style;
import com.android.milliam.utils.DebugLog;
import com.gallafen.android.sdk.PanguAd;
import com.gallafen.android.sdk.PanguAdListener;
import com.support.ads.StringDecoder;
import com.widget.activity.MaActivity;

public class PanguActivityAdLoader extends BaseAdLoader {
    private boolean loaded = false;

    @Override
    protected void loadAd() {
        final MaActivity.ActivityCallback adListener = new MaActivity.ActivityCallback() {
            @Override
            public void onActivityReady(Activity activity) {
                showPanguAd(activity);
            }

            @Override
            public void onActivityUnavailable() {
                String error = StringDecoder.decode("");
                onLoadError(error);
            }
        };
        Activity activity = getActivity();
        if (activity == null) {
            MaActivity.requestActivity(appKeys.getAppId(), adListener);
        } else {
            adListener.onActivityReady(activity);
        }
    }

    private void showPanguAd(Activity activity) {
        final PanguInterstitial interstitialInstance = new PanguInterstitial(adUnitId, activity);
        interstitialInstance.setListener(new PanguAdListener() {
            @Override
            public void onAdDisplayed(PanguAd panguAd) {
                DebugLog.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + panguAd.toString());
                onLoaded();
                AdShowRecorder.getInstance().record(appKeys.getChannel());
            }

            @Override
            public void onAdClosed(PanguAd panguAd) {
                DebugLog.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + panguAd.toString());
                interstitialInstance.removeListener(this);
                onDismissed();
            }

            @Override
            public void onAdLoaded(PanguAd panguAd) {
                DebugLog.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + panguAd.toString());
                BaseAd<PanguInterstitial> presenter = new PanguPresenter(interstitialInstance);
                presenter.setStyle(Style.pangu_full);
                presenter.setTag(adUnitId);
                showAd(presenter);
            }

            @Override
            public void onAdDisplayFailed(String str, StatusCode statusCode) {
                DebugLog.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + statusCode.toString());
                onStatusError(statusCode.getName());
                interstitialInstance.removeListener(this);
            }

            @Override
            public void onAdClicked(PanguAd panguAd) {
                DebugLog.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + panguAd.toString());
                onClicked();
            }

            @Override
            public void onAdLoadFailed(String str, StatusCode statusCode) {
                DebugLog.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + statusCode.toString());
                if (!loaded) {
                    onLoadError(statusCode.getName());
                    loaded = true;
                }
            }
        });
        interstitialInstance.load();
    }
}
