package unnamed;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Model.CBError;
import com.common.enum2.Style;

public class ChartboostInterstitialAdapter extends ChartboostAdapter {
    private boolean closed = false;
    private boolean responded = false;

    public void onLoadFailed(String location, CBError.CBImpressionError error) {
        onLoadError(error.toString());
    }

    public void onClosed(String location) {
        closeOnce();
    }

    public void onDisplayed(String location) {
        onAdDisplayed();
    }

    private void closeOnce() {
        if (!this.closed) {
            onFinish();
            this.closed = true;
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

    public void onCached(String location) {
        if (!this.responded) {
            ChartboostCachedAd request = new ChartboostCachedAd(adUnitId);
            AdShowRequest task = new AdShowRequest(request);
            task.setAdapter(this);
            task.setLocation(adUnitId);
            task.setStyle(Style.chartboost_full);
            handleResponse(task);
            this.responded = true;
        }
    }

    public void onCompleted(String location) {
    }

    public void onClicked(String location) {
        onAdClicked();
        closeOnce();
    }

    public void onDismissed(String location) {
    }
}
