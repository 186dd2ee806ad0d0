package ads.core;

/**
 * 接口调用返回回调
 */
public interface ApiCallback {
}
