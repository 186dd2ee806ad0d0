package unnamed;

import com.support.ads.StringDecoder;
import com.vungle.warren.AdConfig;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public class VungleInterstitialLoader extends VungleAdapter {

    private boolean loadDone = false;

    @Override
    public void loadAd() {
        loadDone = false;
        if (Vungle.isInitialized()) {

            // 可以在调用load之前自定义sound模式、横竖屏模式和休息持续时间
            AdConfig adConfig = new AdConfig();
            Vungle.loadAd(adUnitId, adConfig, new LoadAdCallback() {
                @Override
                public void onAdLoad(String placementId) {
                    AdLogHelper.logInfo(StringDecoder.decode("") + placementId);
                    if (loadDone) return;

                    AdCallbackForwarder adWrapper = new AdCallbackForwarder(VungleInterstitialLoader.this);
                    adWrapper.setPlacementId(adUnitId);

                    BaseAd<AdTarget> wrapper = new LifecycleForwarder(adWrapper);
                    wrapper.setTag(adUnitId);
                    wrapper.setAdInfo(config);

                    handleResponse(wrapper);

                    // 加载了新的广告后置位 loadDone
                    loadDone = true;
                }
                @Override
                public void onError(String placementId, VungleException exception) {
                    VungleInterstitialLoader.this.onError(placementId, exception);
                }
            });
        } else {
            onLoadError(StringDecoder.decode(""));
        }
    }

    public void onAdStart(String placementId) {
        AdLogHelper.logInfo(StringDecoder.decode("") + placementId);
        onAdDisplayed();
    }

    public void onAdEnd(String placementId) {
        AdLogHelper.logInfo(StringDecoder.decode("") + placementId);
        AdResult result = new AdResult();
        result.setPayload(null);
        handleResult(result);
    }

    public void onAdClosed(String placementId) {
        AdLogHelper.logInfo(StringDecoder.decode("") + placementId);
        onFinish();
    }

    public void onAdLeftApplication(String placementId) {
        AdLogHelper.logInfo(StringDecoder.decode("") + placementId);
        onAdClicked();
    }

    public void onError(String placementId, VungleException exception) {
         AdLogHelper.logInfo(StringDecoder.decode("") + exception.getLocalizedMessage() + StringDecoder.decode("") + placementId);

        if (loadDone){
            if (adCallback != null){
                onLoadFailed(exception.getMessage());
            }
            return;
        }

        String msg = StringDecoder.decode( "");
        msg += exception != null ? exception.getExceptionCode() + StringDecoder.decode("") + exception.getLocalizedMessage() : StringDecoder.decode("");
        onLoadError(msg);

        // 失败后标记 loadDone
        loadDone = true;
    }
}
