package unnamed;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Model.CBError;
import com.common.enum2.Style;

public class ChartboostInterstitialAdapter extends AbstractAdAdapter {
    private boolean initialized = false;
    private boolean requested = false;

    public void onImpressionError(String location, CBError.CBImpressionError error) {
        notifyError(error.toString());
    }

    public void onCacheSuccess(String location) {
        ensureInitialized();
    }

    public void onLoadSuccess(String location) {
        notifyLoaded();
    }

    private void ensureInitialized() {
        if (!this.initialized) {
            notifyComplete();
            this.initialized = true;
        }
    }

    @Override
    public void register() {
        AbstractAdAdapter.listenerRegistry.register(this);
    }

    @Override
    protected void cacheAd() {
        AbstractAdAdapter.listenerRegistry.register(this);
        markLoading();
        Chartboost.cacheInterstitial(adLocation);
    }

    public void showAd(String location) {
        if (!this.requested) {
            AdRequest2 request = new AdRequest2(adLocation);
            AdShowRequest task = new AdShowRequest(request);
            task.setAdapter(this);
            task.setLocation(adLocation);
            task.setStyle(Style.chartboost_full);
            onAdReady(task);
            this.requested = true;
        }
    }

    public void onAdClicked(String location) {
    }

    public void onAdDismissed(String location) {
        notifyDismissed();
        ensureInitialized();
    }

    public void onAdClosed(String location) {
    }
}
