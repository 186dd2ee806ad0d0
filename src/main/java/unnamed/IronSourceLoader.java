package unnamed;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;

/**
 * Loads an ironSource demand-only interstitial (ironsource_full) or rewarded video
 * (ironsource_rewards_vedio); the SDK starts once, with the first activity.
 */
public class IronSourceLoader extends IronSourceAdapter
        implements AdTarget, ISDemandOnlyInterstitialListener, ISDemandOnlyRewardedVideoListener {

    @Override
    protected void prepareAd() {
    }

    @Override
    protected void loadAd() {
        Activity activity = getActivity();
        // The SDK is started the first time an activity is there; if none is, the load below still
        // runs with a null activity.
        if (!initialized && activity != null) {
            initIronSource(activity);
            initialized = true;
        }
        // The style alone picks the rewarded or the interstitial path, so load and show always
        // take the same one.
        if (style.isIronsourceRewardVideo()) {
            // Demand-only listeners are set on the SDK as a whole, so each load and show points
            // them back at this loader first.
            IronSource.setISDemandOnlyRewardedVideoListener(this);
            IronSource.loadISDemandOnlyRewardedVideo(activity, adUnitId);
        } else {
            IronSource.setISDemandOnlyInterstitialListener(this);
            IronSource.loadISDemandOnlyInterstitial(activity, adUnitId);
        }
    }

    @Override
    public void activate() {
        if (style.isIronsourceRewardVideo()) {
            IronSource.setISDemandOnlyRewardedVideoListener(this);
            IronSource.showISDemandOnlyRewardedVideo(adUnitId);
        } else {
            IronSource.setISDemandOnlyInterstitialListener(this);
            IronSource.showISDemandOnlyInterstitial(adUnitId);
        }
    }

    @Override
    public void clear() {
    }

    /**
     * Both ready callbacks end here, so an interstitial and a rewarded video are handed on the
     * same way, tagged with the unit id.
     */
    private void onLoaded() {
        AdWrapper ad = new AdWrapper(this);
        ad.setTag(adUnitId);
        ad.setStyle(style);
        handleResponse(ad);
    }

    @Override public void onInterstitialAdReady(String instanceId) { onLoaded(); }

    /**
     * A load failure goes to onLoadError, while a show failure goes to onLoadFailed.
     */
    @Override public void onInterstitialAdLoadFailed(String instanceId, IronSourceError error) { onLoadError(error.getErrorMessage()); }

    @Override public void onInterstitialAdOpened(String instanceId) { onAdDisplayed(); }

    @Override public void onInterstitialAdClosed(String instanceId) { onFinish(); }

    @Override public void onInterstitialAdShowFailed(String instanceId, IronSourceError error) { onLoadFailed(error.getErrorMessage()); }

    @Override public void onInterstitialAdClicked(String instanceId) { onAdClicked(); }

    @Override public void onRewardedVideoAdLoadSuccess(String instanceId) { onLoaded(); }

    @Override public void onRewardedVideoAdLoadFailed(String instanceId, IronSourceError error) { onLoadError(error.getErrorMessage()); }

    @Override public void onRewardedVideoAdOpened(String instanceId) { onAdDisplayed(); }

    @Override public void onRewardedVideoAdClosed(String instanceId) { onFinish(); }

    @Override public void onRewardedVideoAdShowFailed(String instanceId, IronSourceError error) { onLoadFailed(error.getErrorMessage()); }

    @Override public void onRewardedVideoAdClicked(String instanceId) { onAdClicked(); }

    /**
     * Only the rewarded path reports a result; an interstitial never does.
     */
    @Override public void onRewardedVideoAdRewarded(String instanceId) { handleResult(new AdResult()); }
}
