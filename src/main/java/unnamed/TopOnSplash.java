package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.splashad.api.ATSplashAd;

/**
 * A loaded TopOn splash ad and the activity it shows in.
 */
public class TopOnSplash {
    /**
     * Set through setAd before loading; show fails once release has cleared it.
     */
    public ATSplashAd adView;
    private Activity activity;
    private NetworkAdLoader owner;

    public void setAd(ATSplashAd adView) {
        this.adView = adView;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setOwner(NetworkAdLoader owner) {
        this.owner = owner;
    }

    /**
     * Shows in the activity given by setActivity.
     */
    public void show(ViewGroup container) {
        adView.show(activity, container);
    }

    /**
     * Clearing the field makes a second release a no-op.
     */
    public void release() {
        if (adView != null) adView.onDestroy();
        adView = null;
    }

    /**
     * Also drops the activity and owner references, so the wrapper cannot be shown again.
     */
    public void destroy() {
        release();
        activity = null;
        owner = null;
    }
}
