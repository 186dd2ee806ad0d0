package ads.core;

/**
 * 广告回调监听器
 */
public interface AdTrackerCallback {
}
