package unnamed;

public class AdWrapper extends BaseAd<AdTarget> {
    public AdWrapper(AdTarget ad) {
        super(ad);
    }

    @Override
    public void onReady() {
        adTarget.show();
    }

    @Override
    public void clearAd() {
        if (adTarget != null) {
            adTarget.release();
        }
        super.clearAd();
    }
}
