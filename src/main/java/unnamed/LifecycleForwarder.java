package unnamed;

public class LifecycleForwarder extends BaseAd<AdTarget> {

    public LifecycleForwarder(AdTarget adTarget) {
        super(adTarget);
    }

    @Override
    public void onReady() {
        adTarget.activate();
    }

    @Override
    public void clearAd() {
        if (adTarget != null)
            adTarget.clear();
        super.clearAd();
    }

}
