package unnamed;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Model.CBError;

/**
 * Loads a Chartboost rewarded video (chartboost_rewards_vedio); the delegate forwards its events.
 */
public class ChartboostRewardedAdapter extends ChartboostAdapter {

    @Override
    public void register() {
        ChartboostAdapter.delegate.setRewardedVideoListener(this);
    }

    @Override
    protected void loadAd() {
        // Registering first makes this adapter the rewarded listener before its cache callback can
        // arrive.
        register();
        Chartboost.cacheRewardedVideo(adUnitId);
    }

    public void onCached(String location) {
        // The show request carries this adapter, the location and the slot's style.
        AdShowRequest task = new AdShowRequest(new ChartboostCachedAd(location));
        task.setAdapter(this);
        task.setLocation(location);
        task.setStyle(style);
        handleResponse(task);
    }

    public void onLoadFailed(String location, CBError.CBImpressionError error) {
        onLoadError(String.valueOf(error));
    }

    public void onDisplayed(String location) {
        onAdDisplayed();
    }

    public void onClicked(String location) {
        onAdClicked();
    }

    /**
     * Completion yields a result, but the reward amount is not passed into it.
     */
    public void onCompleted(String location, int reward) {
        handleResult(new AdResult());
    }

    /**
     * Only close finishes the ad. Dismiss is ignored.
     */
    public void onDismissed(String location) {
    }

    public void onClosed(String location) {
        onFinish();
    }
}
