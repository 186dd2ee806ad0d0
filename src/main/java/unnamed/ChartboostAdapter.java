package unnamed;

import android.text.TextUtils;

import com.android.milliam.utils.DebugLog;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.support.ads.AdStrings;

/**
 * Base of the Chartboost loaders. It starts the SDK once per process and sends all SDK callbacks
 * through one shared delegate.
 */
public abstract class ChartboostAdapter extends NetworkAdLoader {
    /**
     * This flag is static, so the SDK starts once for every adapter. It is set only after a start
     * that had both keys.
     */
    private static boolean sdkStarted;
    /**
     * All adapters share this delegate. It holds a single interstitial listener and a single
     * rewarded listener, so the adapter that registered last receives the events.
     */
    protected static ChartboostDelegateForwarder delegate = new ChartboostDelegateForwarder();

    public abstract void register();

    /**
     * Sets the shared delegate on the SDK again. It is also set right after start.
     */
    public void installDelegate() {
        Chartboost.setDelegate(delegate);
    }

    @Override
    protected boolean checkPrerequisites() {
        // Loading a class by name tests whether the SDK is present. Any Throwable, not only
        // ClassNotFoundException, counts as absent and gives false.
        try {
            Class.forName(AdStrings.get(""));
            return true;
        } catch (Throwable e) {
            logDebug(AdStrings.get("") + e.getMessage());
            return false;
        }
    }

    @Override
    protected void prepareAd() {
        if (!sdkStarted) {
            String appId = AppKeys.getChartboostAppId();
            String appSignature = AppKeys.getChartboostAppSignature();
            // If the app id or the signature is missing, the SDK stays unstarted and sdkStarted
            // stays false, so the next prepare tries again.
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSignature)) {
                DebugLog.logError(AdStrings.get(""), AdStrings.get(""));
                return;
            }

            //初始化SDK
            Chartboost.startWithAppId(AppKeys.getAppContext(), AppKeys.getChartboostAppId(), AppKeys.getChartboostAppSignature());
            // The delegate is set right after start, so the SDK callbacks reach the shared
            // forwarder.
            Chartboost.setDelegate(delegate);
            sdkStarted = true;
        }
    }

    /**
     * Each callback is logged, then the SDK default handling runs, then the callback goes to the
     * current listener for that ad type.
     */
    protected static class ChartboostDelegateForwarder extends ChartboostDelegate {
        ChartboostInterstitialAdapter interstitialListener;
        ChartboostRewardedAdapter rewardedVideoListener;

        public ChartboostDelegateForwarder() {
        }

        @Override
        public boolean shouldDisplayRewardedVideo(String location) {
            // Both display checks keep the SDK's default answer.
            return super.shouldDisplayRewardedVideo(location);
        }

        @Override
        public boolean shouldDisplayInterstitial(String location) {
            return super.shouldDisplayInterstitial(location);
        }

        @Override
        public void didInitialize() {
            DebugLog.logError(AdStrings.get(""), AdStrings.get(""));
            super.didInitialize();
        }

        @Override
        public void didCacheInterstitial(String location) {
            DebugLog.logWarn(AdStrings.get(""), AdStrings.get("") + location);
            super.didCacheInterstitial(location);
            // A listener may be unset. In that case the event is only logged and the default
            // handling still runs.
            if (interstitialListener != null) {
                interstitialListener.onCached(location);
            }
        }

        @Override
        public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
            DebugLog.logWarn(AdStrings.get(""), AdStrings.get("") + location + AdStrings.get("") + error);
            super.didFailToLoadInterstitial(location, error);
            if (interstitialListener != null) {
                interstitialListener.onLoadFailed(location, error);
            }
        }

        @Override
        public void didDismissInterstitial(String location) {
            DebugLog.logWarn(AdStrings.get(""), AdStrings.get("") + location);
            super.didDismissInterstitial(location);
            if (interstitialListener != null) {
                interstitialListener.onDismissed(location);
            }
        }

        @Override
        public void didCloseInterstitial(String location) {
            DebugLog.logWarn(AdStrings.get(""), AdStrings.get("") + location);
            super.didCloseInterstitial(location);
            if (interstitialListener != null) {
                interstitialListener.onClosed(location);
            }
        }

        @Override
        public void didClickInterstitial(String location) {
            DebugLog.logWarn(AdStrings.get(""), AdStrings.get("") + location);
            super.didClickInterstitial(location);
            if (interstitialListener != null) {
                interstitialListener.onClicked(location);
            }
        }

        @Override
        public void didCompleteInterstitial(String location) {
            DebugLog.logWarn(AdStrings.get(""), AdStrings.get("") + location);
            super.didCompleteInterstitial(location);
            if (interstitialListener != null) {
                interstitialListener.onCompleted(location);
            }
        }

        @Override
        public void didDisplayInterstitial(String location) {
            DebugLog.logWarn(AdStrings.get(""), AdStrings.get("") + location);
            super.didDisplayInterstitial(location);
            if (interstitialListener != null) {
                interstitialListener.onDisplayed(location);
            }
        }

        @Override
        public void didCacheRewardedVideo(String location) {
            DebugLog.logWarn(AdStrings.get(""), AdStrings.get("") + location);
            super.didCacheRewardedVideo(location);
            if (rewardedVideoListener != null) {
                rewardedVideoListener.onCached(location);
            }
        }

        @Override
        public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
            DebugLog.logWarn(AdStrings.get(""), AdStrings.get("") + location + AdStrings.get("") + error.toString());
            super.didFailToLoadRewardedVideo(location, error);
            if (rewardedVideoListener != null) {
                rewardedVideoListener.onLoadFailed(location, error);
            }
        }

        @Override
        public void didDismissRewardedVideo(String location) {
            DebugLog.logWarn(AdStrings.get(""), AdStrings.get("") + location);
            super.didDismissRewardedVideo(location);
            if (rewardedVideoListener != null) {
                rewardedVideoListener.onDismissed(location);
            }
        }

        @Override
        public void didCloseRewardedVideo(String location) {
            DebugLog.logWarn(AdStrings.get(""), AdStrings.get("") + location);
            super.didCloseRewardedVideo(location);
            if (rewardedVideoListener != null) {
                rewardedVideoListener.onClosed(location);
            }
        }

        @Override
        public void didClickRewardedVideo(String location) {
            DebugLog.logWarn(AdStrings.get(""), AdStrings.get("") + location);
            super.didClickRewardedVideo(location);
            if (rewardedVideoListener != null) {
                rewardedVideoListener.onClicked(location);
            }
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            DebugLog.logWarn(AdStrings.get(""), AdStrings.get("") + location);
            // The reward amount goes to the rewarded listener unchanged.
            super.didCompleteRewardedVideo(location, reward);
            if (rewardedVideoListener != null) {
                rewardedVideoListener.onCompleted(location, reward);
            }
        }

        @Override
        public void didDisplayRewardedVideo(String location) {
            DebugLog.logWarn(AdStrings.get(""), AdStrings.get("") + location);
            super.didDisplayRewardedVideo(location);
            if (rewardedVideoListener != null) {
                rewardedVideoListener.onDisplayed(location);
            }
        }

        /**
         * Setting a listener replaces the previous one, and null stops forwarding for that ad
         * type.
         */
        public void setInterstitialListener(ChartboostInterstitialAdapter interstitialListener) {
            this.interstitialListener = interstitialListener;
        }

        public void setRewardedVideoListener(ChartboostRewardedAdapter rewardedVideoListener) {
            this.rewardedVideoListener = rewardedVideoListener;
        }
    }

}
