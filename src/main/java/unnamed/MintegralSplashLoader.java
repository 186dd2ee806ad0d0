package unnamed;

import com.mbridge.msdk.out.MBSplashHandler;
import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBSplashShowListener;
import com.mbridge.msdk.out.MBridgeIds;

public class MintegralSplashLoader extends BaseSplash {

    public MintegralSplashLoader() {
    }

    MintegralSplashPresenter splashHolder;

    /**
     * Only preloads; showing is left to the presenter.
     */
    @Override
    protected void loadSplash() {
        try {
            // Built from the placement id mapped from this session's placement key, plus the unit
            // id.
            MBSplashHandler splashHandler = new MBSplashHandler(AppKeys.getInstance().getPlacementId(adContext.getPlacementKey()), adUnitId, true, 5);
            splashHandler.setSplashLoadListener(new MBSplashLoadListener() {
                @Override
                public void onLoadSuccessed(MBridgeIds mBridgeIds, int i) {
                    // The presenter is created only after the preload succeeds.
                    splashHolder = new MintegralSplashPresenter(new MintegralSplash(splashHandler));
                    splashHolder.bind(adUnitId);
                    // The placement key is bound last, so it is the tag that stays.
                    splashHolder.bind(adContext.getPlacementKey());
                    handleResponse(splashHolder);
                }

                @Override
                public void onLoadFailed(MBridgeIds mBridgeIds, String s, int i) {
                    onLoadError(com.support.ads.StringDecoder.decode("") + i + com.support.ads.StringDecoder.decode("") + s);
                }

                @Override
                public void isSupportZoomOut(MBridgeIds mBridgeIds, boolean b) {

                }
            });
            splashHandler.setSplashShowListener(new MBSplashShowListener() {
                @Override
                public void onShowSuccessed(MBridgeIds mBridgeIds) {
                    onAdDisplayed();
                }

                @Override
                public void onShowFailed(MBridgeIds mBridgeIds, String s) {
                    onLoadFailed(s);
                }

                @Override
                public void onAdClicked(MBridgeIds mBridgeIds) {
                    MintegralSplashLoader.this.onAdClicked();
                }

                @Override
                public void onDismiss(MBridgeIds mBridgeIds, int i) {
                    // The finish is reported before the splash is released.
                    onFinish();
                    if (splashHolder != null) {
                        splashHolder.destroy();
                    }
                }

                @Override
                public void onAdTick(MBridgeIds mBridgeIds, long l) {

                }

                @Override
                public void onZoomOutPlayStart(MBridgeIds mBridgeIds) {

                }

                @Override
                public void onZoomOutPlayFinish(MBridgeIds mBridgeIds) {

                }
            });
            splashHandler.preLoad();
        } catch (Exception e) {
            onLoadError(com.support.ads.StringDecoder.decode("")+e.getMessage());
        }
    }
}
