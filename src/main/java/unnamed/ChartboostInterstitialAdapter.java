package unnamed;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Model.CBError;
import com.common.enum2.Style;

public class ChartboostInterstitialAdapter extends ChartboostAdapter {
    private boolean initialized = false;
    private boolean requested = false;

    public void onImpressionError(String location, CBError.CBImpressionError error) {
        onLoadError(error.toString());
    }

    public void onCacheSuccess(String location) {
        ensureInitialized();
    }

    public void onLoadSuccess(String location) {
        onLoadStarted();
    }

    private void ensureInitialized() {
        if (!this.initialized) {
            onFinish();
            this.initialized = true;
        }
    }

    @Override
    public void register() {
        ChartboostAdapter.delegate.setInterstitialListener(this);
    }

    @Override
    protected void loadAd() {
        register();
        Chartboost.cacheInterstitial(adUnitId);
    }

    public void showAd(String location) {
        if (!this.requested) {
            ChartboostCachedAd request = new ChartboostCachedAd(adUnitId);
            AdShowRequest task = new AdShowRequest(request);
            task.setAdapter(this);
            task.setLocation(adUnitId);
            task.setStyle(Style.chartboost_full);
            handleResponse(task);
            this.requested = true;
        }
    }

    public void onAdClicked(String location) {
    }

    public void onAdDismissed(String location) {
        onAdClicked();
        ensureInitialized();
    }

    public void onAdClosed(String location) {
    }
}
