package unnamed;

/**
 * 带有时间戳的广告请求
 */
public class TimestampedAdRequest extends AdRequestController {
    // 构造函数，传入广告管理器
    TimestampedAdRequest(AdEngine adManager) {
        super(adManager);
    }

    // 读取当前时间，结果不使用
    @Override
    public void onAdDestroyed() {
        System.currentTimeMillis();
    }
}
