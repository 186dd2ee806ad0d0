package unnamed;

import android.view.ViewGroup;

import com.android.milliam.core.SystemConfig;
import com.android.milliam.utils.DebugLog;

/**
 * 广告请求控制器
 * 负责管理广告加载的状态和流程
 */
public class AdRequestController {
    AdSession currentAd; // 当前广告会话
    ViewGroup container; // 视图容器
    int adIndex;
    boolean loading = false; // 加载状态标志
    boolean active; // 活动状态标志
    boolean loadFailed; // 加载失败标志
    long lastLoadTime = 0; // 上次加载时间
    AdEngine adEngine; // 广告管理器
    TimedEventDispatcher eventDispatcher; // 广告存储管理器

    // 构造函数，初始化广告管理器和存储管理器
    AdRequestController(AdEngine adEngine) {
        this.adEngine = adEngine;
        this.eventDispatcher = new TimedEventDispatcher(adEngine);
    }

    // 尝试显示广告，参数为广告会话
    private boolean tryShowAd(AdSession adSession) {
        this.currentAd = adSession; // 设置当前广告
        if (active) { // 如果处于活动状态
            // 检查广告加载条件
            if (!adEngine.isReady()) { // 管理器未准备好
                reportError(AdEngineError.create(com.support.adc.AdcStrings.decode("")));
                return false;
            }

            if (!adEngine.isConfigValid()) { // 配置无效
                reportError(AdEngineError.create(com.support.adc.AdcStrings.decode("")));
                return false;
            }

            if (!adEngine.isNetworkReady()) { // 网络未准备好
                reportError(AdEngineError.create(com.support.adc.AdcStrings.decode("")));
                return false;
            }
            return showAd(adSession); // 显示广告
        }

        // 如果未处于活动状态，尝试将广告重新加入队列
        if (loadFailed) {
            DebugLog.logDebug(com.support.adc.AdcStrings.decode(""), com.support.adc.AdcStrings.decode(""));
        }

        adEngine.getAdQueue().add(adSession); // 推送广告到队列
        adEngine.onRequestFinished(); // 通知管理器请求完成
        return false;
    }

    private void updateImpressionCount(AdEngine adEngine) {
        if (adEngine != null && adEngine.settings != null && adEngine.settings.config != null) {
            int impressionLimit = adEngine.settings.getImpressionLimit();
            if (impressionLimit > 0) {
                this.adEngine.settings.impressionCounter.addImpressions(impressionLimit);
            }
        }
    }

    public void onLoadError(AdEngineError adError) {
        SystemConfig.logEvent(com.support.adc.AdcStrings.decode("") + adEngine.getSlotId() + com.support.adc.AdcStrings.decode(""), "" + adError.getCode(), com.support.adc.AdcStrings.decode("") + adError.getMessage());

        if (active) { // 如果处于活动状态
            if (!adEngine.settings.config.autoRefresh) { // 如果未启用自动重新加载
                active = false;
                loadFailed = true;
            }

            handleLoadError(adError); // 处理加载错误
        }

        loading = false; // 设置加载状态为false
    }

    void requestAd(AdSession adSession) {
        SystemConfig.logEvent(com.support.adc.AdcStrings.decode("") + adEngine.getSlotId());
        tryShowAd(adSession);
    }

    final boolean showAd(AdSession adSession) {
        if (adSession == null) {
            return false;
        }
        active = false; // 设置活动状态为false

        adEngine.logDebug(com.support.adc.AdcStrings.decode("") + adSession.getAdType());
        adEngine.registerAd(adSession); // 注册广告会话

        adSession.bindView(container, adIndex); // 绑定视图

        AdEngine adTracker = adSession.getTracker(); // 获取广告跟踪器
        adTracker.setListener(adEngine.getListener()); // 设置监听器

        // 启用自动重新加载时释放广告管理器
        if (adEngine.settings.config.autoRefresh) {
            adEngine.release();
        }

        boolean result = adSession.prepare(); // 准备广告会话
        if (result) {
            loading = true; // 如果准备成功，设置加载状态为true
            lastLoadTime = System.currentTimeMillis(); // 记录上次加载时间
            onAdReady(adSession); // 广告准备就绪
        }
        adEngine.getAdQueue().remove(adSession); // 将已展示的广告会话移出队列

        return result; // 返回准备结果
    }

    void onLoadFinished(AdEngine adEngine) {
        loadFailed = false;
        updateImpressionCount(adEngine);
        if (isAdAvailable()) {
            eventDispatcher.markLoaded();
            DebugLog.logDebug(com.support.adc.AdcStrings.decode(""), com.support.adc.AdcStrings.decode(""));
        } else {
            DebugLog.logError(com.support.adc.AdcStrings.decode(""), com.support.adc.AdcStrings.decode(""));
        }
    }

    public void onAdReady(AdSession adSession) {
        SystemConfig.logEvent(com.support.adc.AdcStrings.decode("") + adEngine.getSlotId());
        eventDispatcher.markShown(adSession);
        adEngine.settings.impressionCounter.setImpressions(0);
        loading = true;
        lastLoadTime = System.currentTimeMillis();
    }

    void storeAd(AdSession adSession) {
        SystemConfig.logEvent(com.support.adc.AdcStrings.decode("") + adEngine.getSlotId());
        if (currentAd != null) {
            eventDispatcher.dispatchShown(adSession);
        }
    }

    boolean tryLoadNextAd() {
        AdSession nextAdSession = adEngine.getAdQueue().takeAd();
        if (nextAdSession == null) {
            try {
                if (!adEngine.getConfig().adSettings.autoRefresh) {
                    handleLoadError(AdEngineError.create(com.support.adc.AdcStrings.decode("")));
                    return false;
                }
            } catch (Exception e) {
            }
            if (!adEngine.isReady()) {
                finishLoad(AdEngineError.create(com.support.adc.AdcStrings.decode("")), false);
                return false;
            }

            if (!adEngine.isNetworkReady()) {
                finishLoad(AdEngineError.create(com.support.adc.AdcStrings.decode("")), false);
                return false;
            }

            handleLoadError(AdEngineError.create(com.support.adc.AdcStrings.decode("")));
            return false;
        }

        setActive(true);
        return tryShowAd(nextAdSession);
    }

    void removeAd(AdSession adSession) {
        SystemConfig.logEvent(com.support.adc.AdcStrings.decode("") + adEngine.getSlotId());
        eventDispatcher.dispatchClose(adSession);
    }

    void onAdFinished(AdSession adSession) {
        SystemConfig.logEvent(com.support.adc.AdcStrings.decode("") + adEngine.getSlotId());
        eventDispatcher.dispatchClose(adSession);
        if (adSession == null || adSession.getAdType().isBannerAd() || adSession.getAdType().isNativeAd()) {
        } else {
            adEngine.onRequestFinished();
        }
        loading = false;
    }

    void reportError(AdEngineError adError) {
        setActive(false);
        adEngine.getAdQueue().add(currentAd);
        finishLoad(adError, false);
        AdCallbackRegistry.getInstance().get(adEngine.getSlotId()).getLoadCallback().onLoadFailed(adError);
        adEngine.onRequestFinished();
    }


    void handleLoadError(AdEngineError adError) {
        finishLoad(adError, true);
    }

    void finishLoad(AdEngineError adError, boolean isLifecycleEvent) {
        if (isLifecycleEvent) {
            eventDispatcher.dispatchLoadError(adError);
        }
        adEngine.onRequestFinished();
        adEngine.initialize();
        loading = false;
    }

    // 检查广告是否可用的方法
    boolean isAdAvailable() {
        return adEngine.isReady() && adEngine.isConfigValid() && adEngine.isNetworkReady();
    }

    // 设置是否活动
    void setActive(boolean active) {
        this.active = active;
    }

    void bindToView(ViewGroup container, int adIndex) {
        this.container = container;
        this.adIndex = adIndex;
    }

    public void resetLoading() {
        active = false;
    }

    public void onAdDestroyed() {
    }

    void bind(AdEngine adEngine) {
        this.adEngine = adEngine;
    }

    void onRestart() {
        loadFailed = false;
        eventDispatcher.dispatchLoadStart();
    }

    void release() {
        active = false;
        currentAd = null;
    }

    void onLoaded(AdSession adSession) {
        if (active && currentAd == null) {
            tryLoadNextAd();
        }
    }

    void onClicked(AdSession adSession) {
        eventDispatcher.dispatchClick();
    }

    void onShowed(AdSession adSession) {
        eventDispatcher.dispatchShowEvent(adSession);
    }

    void onShowFailed(AdSession adSession) {
    }
}
