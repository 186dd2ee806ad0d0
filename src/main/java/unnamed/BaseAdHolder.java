package unnamed;

import android.view.ViewGroup;

/**
 * Draws a loaded ad into a container.
 */
public abstract class BaseAdHolder<A extends BaseAd<W>, W> {
    protected ViewGroup container;
    protected A ad;
    protected W adWrapper;

    public void bind(ViewGroup container, A ad) {
        this.container = container;
        this.ad = ad;
        // The wrapper is read once at bind, so a later clearAd on the ad does not reach it.
        this.adWrapper = ad.adTarget;
    }

    public abstract void render();

    public void destroy() {
        // Drops references only; nothing is removed from the container.
        container = null;
        ad = null;
        adWrapper = null;
    }
}
