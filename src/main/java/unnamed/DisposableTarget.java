package unnamed;

public class DisposableTarget extends BaseAd<AdHandle> {

    public DisposableTarget(AdHandle target) {
        super(target);
    }

    @Override
    public void onReady() {
        adTarget.onReady();
    }

    @Override
    public void clearAd() {
        if (null != adTarget) {
            adTarget.release();
        }
        super.clearAd();
    }
}
