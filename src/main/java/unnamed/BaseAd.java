package unnamed;

import android.view.ViewGroup;

import com.common.enum2.Style;

import java.util.Map;

/**
 * A loaded ad of a network, ready to show.
 */
public abstract class BaseAd<T> {
    /**
     * Public, and clearAd nulls it, after which getAd returns null.
     */
    public T adTarget;
    public Style type;
    protected String tag;
    protected Map<String, Object> extras;
    protected Object adInfo;
    /** Where a view ad is drawn, when its session is bound to a container. */
    public ViewGroup container;

    public BaseAd(T adTarget) {
        this.adTarget = adTarget;
    }

    /** Shows the ad. */
    public abstract void onReady();

    protected void clearAd() {
        // Only drops the reference; the network ad itself is not released here.
        adTarget = null;
    }

    public T getAd() {
        return adTarget;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setStyle(Style type) {
        this.type = type;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    public void setAdInfo(Object adInfo) {
        this.adInfo = adInfo;
    }
}
