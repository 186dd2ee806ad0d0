package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxRewardedAd;

/**
 * A loaded MAX rewarded ad.
 */
public class MaxRewardedAdWrapper extends BaseAd<MaxRewardedAd> {
    private String placementName;
    private MaxAd loadedAd;

    public MaxRewardedAdWrapper(MaxRewardedAd adTarget) {
        super(adTarget);
    }

    public void setPlacementName(String placementName) {
        this.placementName = placementName;
    }

    /**
     * Keeps the MaxAd delivered with the load.
     */
    public void onAdLoaded(MaxAd ad) {
        this.loadedAd = ad;
    }

    @Override
    public void onReady() {
        // Showing waits until the ad is called ready; loading alone never shows it.
        adTarget.showAd();
    }
}
