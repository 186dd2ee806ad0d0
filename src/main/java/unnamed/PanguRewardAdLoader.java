package unnamed;

import android.app.Activity;

import com.common.enum2.Style;
import com.gallafen.android.sdk.PanguAd;
import com.gallafen.android.sdk.RewardAdListener;

/**
 * Loads a rewarded ad of the own network (pangu_rewards_vedio): the rewarded session, shown through
 * a SessionPresenter; a completed video is the reward.
 */
public class PanguRewardAdLoader extends PanguActivityAdLoader {
    /**
     * Makes repeated load failures report once. It is never reset, so it holds for this loader's
     * lifetime.
     */
    private boolean failed = false;

    @Override
    protected void showPanguAd(Activity activity) {
        final PanguRewardedAd task = new PanguRewardedAd(adUnitId, activity);
        task.addListener(new RewardAdListener() {
            @Override
            public void onAdLoaded(PanguAd panguAd) {
                // Wraps the session so it can be handed on as a BaseAd.
                BaseAd<PanguRewardedAd> presenter = new SessionPresenter<>(task);
                presenter.setStyle(Style.pangu_rewards_vedio);
                presenter.setTag(adUnitId);
                handleResponse(presenter);
            }

            @Override
            public void onAdLoadFailed(String zoneId, StatusCode error) {
                if (!failed) {
                    failed = true;
                    onLoadError(error.getName());
                }
            }

            @Override
            public void onAdShowed(PanguAd panguAd) {
                onAdDisplayed();
            }

            @Override
            public void onVideoStart(PanguAd panguAd) {
            }

            @Override
            public void onVideoComplete(PanguAd panguAd) {
                handleResult(new AdResult());
            }

            @Override
            public void onAdClicked(PanguAd panguAd) {
                // A click is routed through onLoadSuccess.
                onLoadSuccess();
            }

            @Override
            public void onAdHidden(PanguAd panguAd) {
                // Removed before finishing, so later events from this session no longer reach this
                // loader.
                task.removeListener(this);
                onFinish();
            }

            @Override
            public void onAdShowFailed(String zoneId, StatusCode error) {
                task.removeListener(this);
                // Goes through onLoadFailed, which cancels the session and sends the callback an
                // error result.
                onLoadFailed(error.getName());
            }
        });
        // The listener is added before load, so no load event is missed.
        task.load();
    }
}
