package unnamed;

import android.app.Activity;

import com.common.enum2.Style;
import com.android.milliam.utils.DebugLog;
import com.gallafen.android.sdk.AdListener;
import com.gallafen.android.sdk.PanguAd;
import com.support.ads.StringDecoder;
import com.widget.activity.MaActivity;

public class PanguActivityAdLoader extends NetworkAdLoader {
    private boolean failed = false;

    @Override
    protected boolean checkPrerequisites() {
        return true;
    }

    @Override
    protected void prepareAd() {
    }

    @Override
    protected void loadAd() {
        final MaActivity.ActivityCallback activityCallback = new MaActivity.ActivityCallback() {
            @Override
            public void onActivityReady(Activity activity) {
                showPanguAd(activity);
            }

            @Override
            public void onActivityFailed() {
                String error = StringDecoder.decode("");
                onLoadError(error);
            }
        };
        Activity activity = getActivity();
        if (activity == null) {
            MaActivity.start(AppKeys.getAppContext(), activityCallback);
        } else {
            activityCallback.onActivityReady(activity);
        }
    }

    protected void showPanguAd(Activity activity) {
        final PanguInterstitial interstitialInstance = new PanguInterstitial(adUnitId, activity);
        interstitialInstance.addListener(new AdListener() {
            @Override
            public void onAdShowed(PanguAd panguAd) {
                DebugLog.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + panguAd.toString());
                onAdDisplayed();
                AdTracker.getInstance().report(adContext.getPlacementKey(), getStyle().getName());
            }

            @Override
            public void onAdHidden(PanguAd panguAd) {
                DebugLog.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + panguAd.toString());
                interstitialInstance.removeListener(this);
                onFinish();
            }

            @Override
            public void onAdLoaded(PanguAd panguAd) {
                DebugLog.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + panguAd.toString());
                BaseAd<PanguInterstitial> presenter = new SessionPresenter<>(interstitialInstance);
                presenter.setStyle(Style.pangu_full);
                presenter.setTag(adUnitId);
                handleResponse(presenter);
            }

            @Override
            public void onAdShowFailed(String str, StatusCode statusCode) {
                DebugLog.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + statusCode.toString());
                onLoadFailed(statusCode.getName());
                interstitialInstance.removeListener(this);
            }

            @Override
            public void onAdClicked(PanguAd panguAd) {
                DebugLog.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + panguAd.toString());
                onLoadSuccess();
            }

            @Override
            public void onAdLoadFailed(String str, StatusCode statusCode) {
                DebugLog.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + statusCode.toString());
                if (!failed) {
                    onLoadError(statusCode.getName());
                    failed = true;
                }
            }
        });
        interstitialInstance.load();
    }
}
