package unnamed;

/**
 * A loaded Mintegral splash, shown in the container its session is bound to.
 */
public class MintegralSplashPresenter extends BaseAd<MintegralSplash> {

    public MintegralSplashPresenter(MintegralSplash splash) {
        super(splash);
    }

    /** Names the splash by one of its ids; the last one given stays. */
    public void bind(String id) {
        setTag(id);
    }

    @Override
    public void onReady() {
        // Shows in the container that the base ad holds.
        adTarget.show(container);
    }

    @Override
    protected void clearAd() {
        // Releases the Mintegral handler before the base clears its own state.
        if (adTarget != null) adTarget.release();
        super.clearAd();
    }

    /**
     * Public entry to clearAd, used by the dismiss callback.
     */
    public void destroy() {
        clearAd();
    }
}
