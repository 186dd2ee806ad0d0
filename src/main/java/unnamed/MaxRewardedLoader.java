package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.milliam.utils.DebugLog;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.common.enum2.Style;
import com.widget.activity.MaActivity;

/**
 * Loads a MAX rewarded ad (applovin_rewards_vedio); reward and finish are each reported at most
 * once per loader.
 */
public class MaxRewardedLoader extends MaxAdAdapter {
    MaxRewardedAdWrapper rewardedAdWrapper;
    /**
     * Neither flag is ever reset, so one loader instance serves one show.
     */
    private boolean rewardGranted = false;
    private boolean finishReported = false;

    /**
     * Without a current activity, MaActivity is started from the app context and the load waits
     * for its callback; if that fails, the load fails.
     */
    private void showWhenReady() {
        MaActivity.ActivityCallback callback = new MaActivity.ActivityCallback() {
            @Override
            public void onActivityReady(Activity activity) {
                loadAndShow(activity);
            }

            @Override
            public void onActivityFailed() {
                onLoadFailed(com.support.ads.AdStrings.decode(""));
            }
        };

        Activity activity = getActivity();
        if (activity == null) {
            MaActivity.start(AppKeys.getAppContext(), callback);
        } else {
            callback.onActivityReady(activity);
        }
    }

    /**
     * Both onRewardedVideoCompleted and onUserRewarded land here; the flag keeps the result to
     * one.
     */
    private void onRewardEarned(MaxAd ad) {
        if (!rewardGranted) {
            rewardGranted = true;
            setInterstitialAd(ad);
            handleResult(new AdResult());
        }
    }

    /**
     * onAdHidden and the click path can both end the ad; onFinish runs only for the first.
     */
    private void finishOnce() {
        if (!finishReported) {
            onFinish();
            finishReported = true;
        }
    }

    @Override
    protected void loadMaxAd() {
        // Posted to the main looper so starting MaActivity and the MAX calls run on the main
        // thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            showWhenReady();
        });
    }

    @Override
    public void refreshPlacement() {
        if (rewardedAdWrapper == null) return;
        // The placement is rebuilt from current debug info; nothing happens before an ad has
        // loaded.
        rewardedAdWrapper.setPlacementName(buildDebugInfo());
    }

    private void loadAndShow(Activity activity) {
        logDebug(com.support.ads.AdStrings.decode("") + activity);
        // The instance is keyed by unit id, and setListener replaces any earlier listener on it.
        MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity);
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdClicked(MaxAd ad) {
                DebugLog.logWarn(com.support.ads.AdStrings.decode(""), com.support.ads.AdStrings.decode(""));
                setInterstitialAd(ad);
                trackClick();
                // When the extra params match, a click after the reward also ends the ad.
                if (com.support.ads.AdStrings.decode("").equalsIgnoreCase(getExtraParams())) {
                    if (rewardGranted) {
                        finishOnce();
                    }
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError e) {
                DebugLog.logWarn(com.support.ads.AdStrings.decode(""), com.support.ads.AdStrings.decode("") + e + com.support.ads.AdStrings.decode("") + e.getMessage());
                setInterstitialAd(ad);
                onLoadFailed(com.support.ads.AdStrings.decode("") + e.getMessage());
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                DebugLog.logWarn(com.support.ads.AdStrings.decode(""), com.support.ads.AdStrings.decode("") + ad.getNetworkName());
                setInterstitialAd(ad);
                onDisplay();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                DebugLog.logWarn(com.support.ads.AdStrings.decode(""), com.support.ads.AdStrings.decode(""));
                setInterstitialAd(ad);
                finishOnce();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError e) {
                DebugLog.logWarn(com.support.ads.AdStrings.decode(""), com.support.ads.AdStrings.decode("") + e.getMessage() + com.support.ads.AdStrings.decode("") + e.getAdLoadFailureInfo());
                onLoadFailed(com.support.ads.AdStrings.decode("") + e.getMessage());
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                DebugLog.logWarn(com.support.ads.AdStrings.decode(""), com.support.ads.AdStrings.decode(""));
                setInterstitialAd(ad);
                // A fresh wrapper is made per load, and refreshPlacement works on the latest.
                rewardedAdWrapper = new MaxRewardedAdWrapper(rewardedAd);
                rewardedAdWrapper.setTag(adUnitId);
                rewardedAdWrapper.setStyle(Style.applovin_rewards_vedio);
                rewardedAdWrapper.setPlacementName(buildDebugInfo());

                rewardedAdWrapper.onAdLoaded(ad);
                handleResponse(rewardedAdWrapper);
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
                DebugLog.logWarn(com.support.ads.AdStrings.decode(""), com.support.ads.AdStrings.decode(""));
                onRewardEarned(ad);

            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {
                DebugLog.logWarn(com.support.ads.AdStrings.decode(""), com.support.ads.AdStrings.decode(""));
            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                DebugLog.logWarn(com.support.ads.AdStrings.decode(""), com.support.ads.AdStrings.decode(""));
                onRewardEarned(ad);
            }
        });
        rewardedAd.loadAd();
    }
}
