package unnamed;

public class CallbackWrapper extends BaseAd<AdCallback> {

    public CallbackWrapper(AdCallback callback) {
        super(callback);
    }

    @Override
    public void onReady() {
        if (adTarget != null) {
            ((AdCallback) adTarget).onReady();
        }
    }

    @Override
    public void clearAd() {
        if (adTarget != null) {
            ((AdCallback) adTarget).onRelease();
        }
        super.clearAd();
    }
}
