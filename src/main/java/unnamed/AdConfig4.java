package unnamed;

/**
 * A loaded TopOn splash, shown full size in the container its session is bound to.
 */
public class AdConfig4 extends BaseAd<AdWrapper2> {
    private BannerAdView view;

    public AdConfig4(AdWrapper2 adWrapper) {
        super(adWrapper);
    }

    @Override
    public void onReady() {
        view = new BannerAdView();
        view.bind(container, this);
        view.render();
    }

    @Override
    protected void clearAd() {
        if (view != null) view.destroy();
        view = null;
        super.clearAd();
    }
}
