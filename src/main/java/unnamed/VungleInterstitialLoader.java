package unnamed;

import com.support.ads.StringDecoder;
import com.vungle.warren.AdConfig;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public class VungleInterstitialLoader extends VungleAdapter {

    private boolean loadFailed = false;

    @Override
    public void loadAd() {
        loadFailed = false;
        if (Vungle.isInitialized()) {

            // 可以在调用load之前自定义sound模式、横竖屏模式和休息持续时间
            AdConfig adConfig = new AdConfig();
            Vungle.loadAd(adPlacementId, adConfig, new LoadAdCallback() {
                @Override
                public void onAdLoad(String placementId) {
                    AdLog.log(StringDecoder.decode("") + placementId);
                    if (loadFailed) return;

                    VungleInterstitialAd adWrapper = new VungleInterstitialAd(VungleInterstitialLoader.this);
                    adWrapper.setPlacementId(adPlacementId);

                    BaseAd<VungleInterstitialAd> wrapper = new LifecycleForwarder(adWrapper);
                    wrapper.setPlacementId(adPlacementId);
                    wrapper.setAdInfo(adInfo);

                    deliverAd(wrapper);

                    // 加载了新的广告后置位 loadFailed
                    loadFailed = true;
                }
                @Override
                public void onError(String placementId, VungleException exception) {
                    VungleInterstitialLoader.this.onError2(placementId, exception);
                }
            });
        } else {
            notifyLoadFailed(StringDecoder.decode(""));
        }
    }

    public void onAdStart(String placementId) {
        AdLog.log(StringDecoder.decode("") + placementId);
        notifyShown();
    }

    public void onAdEnd(String placementId) {
        AdLog.log(StringDecoder.decode("") + placementId);
        AdResult result = new AdResult();
        result.setPayload(null);
        deliverResult(result);
    }

    public void onAdClosed(String placementId) {
        AdLog.log(StringDecoder.decode("") + placementId);
        notifyClosed();
    }

    public void onAdLeftApplication(String placementId) {
        AdLog.log(StringDecoder.decode("") + placementId);
        notifyClicked();
    }

    public void onError2(String placementId, VungleException exception) {
         AdLog.log(StringDecoder.decode("") + exception.getLocalizedMessage() + StringDecoder.decode("") + placementId);

        if (loadFailed){
            if (showCallback != null){
                notifyShowFailed(exception.getMessage());
            }
            return;
        }

        String msg = StringDecoder.decode( "");
        msg += exception != null ? exception.getExceptionCode() + StringDecoder.decode("") + exception.getLocalizedMessage() : StringDecoder.decode("");
        notifyLoadFailed(msg);

        // 失败后标记 loadFailed
        loadFailed = true;
    }
}
