package unnamed;

import android.view.ViewGroup;

/**
 * Draws a loaded ad into a container.
 */
public abstract class BaseAdHolder<A extends BaseAd<W>, W> {
    protected ViewGroup container;
    protected A adConfig;
    protected W adWrapper;

    public void bind(ViewGroup container, A adConfig) {
        this.container = container;
        this.adConfig = adConfig;
        this.adWrapper = adConfig.adTarget;
    }

    public abstract void render();

    public void destroy() {
        container = null;
        adConfig = null;
        adWrapper = null;
    }
}
