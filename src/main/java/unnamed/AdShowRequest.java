package unnamed;

import com.chartboost.sdk.Chartboost;

/**
 * Shows the interstitial or rewarded video cached at a Chartboost location for the adapter that cached it.
 */
public class AdShowRequest extends BaseAd<ChartboostCachedAd> {
    private ChartboostAdapter adapter;
    private String location;

    public AdShowRequest(ChartboostCachedAd request) {
        super(request);
    }

    public void setAdapter(ChartboostAdapter adapter) {
        this.adapter = adapter;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public void onReady() {
        // adapter and location must be set before onReady. Any adapter but a
        // ChartboostRewardedAdapter gets an interstitial.
        adapter.register();
        if (adapter instanceof ChartboostRewardedAdapter) Chartboost.showRewardedVideo(location);
        else Chartboost.showInterstitial(location);
    }
}
