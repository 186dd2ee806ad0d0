package ads.core;

/**
 * 广告回调监听事件
 */
public interface EventSink {
}
