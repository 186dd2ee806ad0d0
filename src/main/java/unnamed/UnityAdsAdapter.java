package unnamed;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import java.util.Map;

/**
 * Unity Ads 广告适配器，继承自 NetworkAdLoader 类
 */
public abstract class UnityAdsAdapter extends NetworkAdLoader {
    // 静态变量，表示是否已初始化 Unity Ads
    private static boolean initialized;
    protected Map<String, Object> extras;

    // 加载广告的方法
    @Override
    protected void loadAd() {
        Activity activity = adContext.getActivity(); // 获取当前 Activity 上下文
        if (activity == null) {
            // 如果 Activity 为 null，触发错误回调并返回
            onLoadError(com.support.ads.AdsStrings.decode("ERwGBAkoChRiEwkdMRccBFAPDw4uBAhAZBAKExEcHQJiAA8YLQQGBAlJBxRiDxkAKFM="));
            return;
        }
        // 调用 loadWithActivity 方法加载广告
        loadWithActivity(activity);
    }

    // 抽象方法，用于加载广告，具体的实现由子类提供
    protected abstract void loadWithActivity(Activity activity);

    // 检查前置条件的方法
    @Override
    protected boolean checkPrerequisites() {
        try {
            Class.forName(com.support.ads.AdsStrings.decode("Jx0CXgUHBxM7UghCJRYcXiUHBxM7IAgf"));
            // 检查 Unity Ads 是否支持
            if (!UnityAds.isSupported()) {
                // 如果不支持，记录调试日志并返回 false
                logDebug(com.support.ads.AdsStrings.decode("ERwGBAlJPQMpQQUfFwcfAB8bGgImSQoNKAEKWQ=="));
                return false;
            }
            return true;
        } catch (Throwable t) {
            // 捕获异常，记录调试日志并返回 false
            logDebug(com.support.ads.AdsStrings.decode("MxsbGB8cGkcXDwUYPVIcFBtT") + t.getMessage());
            return false;
        }
    }

    // 首次调用时先初始化 Unity Ads，完成后再执行任务
    @Override
    protected void postOnMainThread(final Runnable action) {
        if (initialized) {
            // 如果 Unity Ads 已初始化，直接调用基类方法
            super.postOnMainThread(action);
            return;
        }
        // 使用 Unity Ads 初始化
        UnityAds.initialize(getContext(), adContext.getGameId(), false, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                // 初始化完成时设置 initialized 为 true 并执行 action
                initialized = true;
                action.run();
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                // 初始化失败时设置 initialized 为 false
                initialized = false;
                onLoadError(message);
            }
        });
    }

    // 准备广告的方法，当前为空实现
    @Override
    protected void prepareAd() {
    }
}
