package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.widget.views.AdBridgeLayout;

/**
 * Puts the view of the session's ad into the layout, in place of the one before.
 */
public class AdBridgeHelper {
    private final AdBridgeLayout layout;
    private View adView;

    public AdBridgeHelper(AdBridgeLayout layout) {
        this.layout = layout;
    }

    public void setAdData(AdSession adSession) {
        // Removes the previous ad view first, so the layout holds one at most.
        clear();
        BaseAd ad = adSession == null ? null : adSession.getAdHolder();
        // Only MaxAdViewHolder ads carry a view; for others the layout stays empty.
        if (ad == null || !(ad.adTarget instanceof MaxAdViewHolder)) return;
        adView = ((MaxAdViewHolder) ad.adTarget).adView;
        if (adView == null) return;
        // A view may have only one parent; addView on an attached view throws.
        if (adView.getParent() instanceof ViewGroup) ((ViewGroup) adView.getParent()).removeView(adView);
        layout.addView(adView);
    }

    public void clear() {
        if (adView != null) layout.removeView(adView);
        adView = null;
    }
}
