package unnamed;

public class CallbackWrapper extends BaseAd<AdCallback> {

    public CallbackWrapper(AdCallback callback) {
        super(callback);
    }

    @Override
    public void onReady() {
        if (adTarget != null) {
            adTarget.onReady();
        }
    }

    @Override
    public void clearAd() {
        if (adTarget != null) {
            adTarget.onRelease();
        }
        super.clearAd();
    }
}
