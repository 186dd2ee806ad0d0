package unnamed;

/**
 * Controller of a slot that allows clicks.
 */
public class ClickableAdController extends AdRequestController {
    // 构造函数，传入广告管理器
    ClickableAdController(AdEngine adEngine) {
        super(adEngine);
    }

    // 读取当前时间，结果不使用
    @Override
    public void onAdDestroyed() {
        System.currentTimeMillis();
    }
}
