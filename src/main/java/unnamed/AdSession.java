package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.enum2.Style;
import com.widget.views.NativeAdLayout;

/**
 * One ad from its load by a network loader to its close: the loaded ad, the slot it was loaded
 * for, and the times of its steps.
 */
public class AdSession {
    private final NetworkAdLoader loader;
    private final int slotId;
    /**
     * The load and fill times are measured from this moment.
     */
    private final long createdAt = System.currentTimeMillis();
    private long readyAt;
    private long shownAt;
    private WaterfallItem adConfig;
    private BaseAd ad;
    private Object reportData;
    private AdEngine tracker;
    private boolean active;
    private ViewGroup container;
    private int layout;

    public AdSession(NetworkAdLoader loader) {
        this.loader = loader;
        // The slot is fixed when the session is made, from the loader's context.
        this.slotId = loader.getContextHolder().getId();
    }

    public void bind(WaterfallItem adConfig, BaseAd ad, Object reportData) {
        this.adConfig = adConfig;
        this.ad = ad;
        this.reportData = reportData;
        // readyAt stays 0 until bind, so the load and ready times read 0 until then.
        this.readyAt = System.currentTimeMillis();
    }

    public BaseAd getAdHolder() {
        return ad;
    }

    public WaterfallItem getAdConfig() {
        return adConfig;
    }

    public Style getStyle() {
        return loader.getStyle();
    }

    public Style getAdType() {
        return getStyle();
    }

    public int getSlotId() {
        return slotId;
    }

    public AdEngine getTracker() {
        return tracker;
    }

    void setTracker(AdEngine tracker) {
        this.tracker = tracker;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Keeps where a view ad goes; full-screen ads draw their own window. A layout is inflated into
     * the container in place of the ad shown there before, and gets this session.
     */
    public void bindView(ViewGroup container, int layout) {
        this.container = container;
        this.layout = layout;
        // The ad gets the container even when no layout is inflated.
        if (ad != null) ad.container = container;
        if (container == null || layout == 0) return;
        View old = container.getChildAt(0);
        // The old layout lets go of its ad before it is removed.
        if (old instanceof NativeAdLayout) ((NativeAdLayout) old).clearAdData();
        container.removeAllViews();
        // With attachToRoot false the view takes the container's layout params but is added only
        // once, below.
        View view = LayoutInflater.from(container.getContext()).inflate(layout, container, false);
        container.addView(view);
        if (view instanceof NativeAdLayout) ((NativeAdLayout) view).setAdData(this);
    }

    /** Shows the ad; false when there is none to show. */
    public boolean prepare() {
        if (ad == null) return false;
        shownAt = System.currentTimeMillis();
        ad.onReady();
        return true;
    }

    /**
     * Only marks the session inactive; unlike close, it keeps the ad.
     */
    public void finish() {
        active = false;
    }

    public void close() {
        active = false;
        if (ad != null) ad.clearAd();
    }

    /**
     * destroy and cancel both just close.
     */
    public void destroy() {
        close();
    }

    public void cancel() {
        close();
    }

    public long getLoadTime() {
        // e.g. created at 1000 and ready at 1400 gives 400 ms.
        return readyAt > 0 ? readyAt - createdAt : 0;
    }

    public long getReadyTime() {
        return readyAt > 0 ? System.currentTimeMillis() - readyAt : 0;
    }

    /**
     * Counts from creation whether or not an ad came.
     */
    public long getFillTime() {
        return System.currentTimeMillis() - createdAt;
    }

    public long getImpressionTime() {
        // 0 until prepare has shown the ad.
        return shownAt > 0 ? System.currentTimeMillis() - shownAt : 0;
    }

    public String getAdInfo() {
        return getInfo();
    }

    public String getInfo() {
        return "slot " + slotId + " " + getStyle() + " " + (adConfig == null ? "" : adConfig.getAdUnitId());
    }
}
