package unnamed;

/**
 * A loaded TopOn splash, shown full size in the container its session is bound to.
 */
public class TopOnSplashAd extends BaseAd<TopOnSplash> {
    private TopOnSplashView view;

    public TopOnSplashAd(TopOnSplash adWrapper) {
        super(adWrapper);
    }

    @Override
    public void onReady() {
        // A new view is made on each onReady and bound to this ad's container.
        view = new TopOnSplashView();
        view.bind(container, this);
        view.render();
    }

    @Override
    protected void clearAd() {
        // The view goes before the base cleanup; null means onReady never ran.
        if (view != null) view.destroy();
        view = null;
        super.clearAd();
    }
}
