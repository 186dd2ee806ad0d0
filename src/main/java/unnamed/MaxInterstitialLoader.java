package unnamed;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.common.enum2.Style;

/**
 * Loads a MAX interstitial (applovin_full) and hands it on in an InterstitialAdWrapper.
 */
public class MaxInterstitialLoader extends MaxAdAdapter {
    private InterstitialAdWrapper wrapper;

    @Override
    protected void loadMaxAd() {
        Activity activity = getActivity();
        if (activity == null) {
            // The ad needs an activity; without one the load fails at once.
            onLoadError("no activity");
            return;
        }
        MaxInterstitialAd interstitialAd = new MaxInterstitialAd(adUnitId, activity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                setInterstitialAd(ad);
                // Each load makes a new wrapper, and onAdHidden uses the latest one.
                wrapper = new InterstitialAdWrapper(interstitialAd);
                wrapper.setTag(adUnitId);
                wrapper.setStyle(Style.applovin_full);
                handleResponse(wrapper);
            }

            @Override
            public void onAdLoadFailed(String unitId, MaxError error) {
                onLoadError(error.getMessage());
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                setInterstitialAd(ad);
                onDisplay();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // A show failure is reported through onLoadFailed, not onLoadError.
                onLoadFailed(error.getMessage());
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                setInterstitialAd(ad);
                trackClick();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // The wrapper is set here because an ad is only shown after onAdLoaded has run.
                wrapper.onAdHidden(ad);
                onFinish();
            }
        });
        interstitialAd.loadAd();
    }
}
