package unnamed;

import android.view.View;

import com.applovin.mediation.ads.MaxAdView;

public class MaxAdViewHolder {
    public MaxAdView adView;
    MaxBannerLoader owner;

    public MaxAdViewHolder(MaxBannerLoader owner, MaxAdView maxAdView) {
        this.adView = maxAdView;
        this.owner = owner;
    }

    /**
     * A second call skips the view teardown but still tells the owner again.
     */
    public void destroyAdView() {
        if (adView != null) {
            // Refresh stops and the view is hidden before it is destroyed.
            adView.stopAutoRefresh();
            adView.setVisibility(View.GONE);
            adView.destroy();
            adView = null;
        }
        if (owner != null) {
            // Lets the loader drop its holder so a later load can hand on a new banner.
            owner.onAdViewDestroyed();
        }
    }
}
