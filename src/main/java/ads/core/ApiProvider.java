package ads.core;

/**
 * 广告接口配置类，支持http和https，支持http dns
 */
public interface ApiProvider {
}
