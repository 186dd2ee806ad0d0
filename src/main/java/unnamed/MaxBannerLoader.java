package unnamed;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.common.enum2.Style;

/**
 * Loads a MAX banner (applovin_banner) and hands its view on in an MaxAdViewHolder; the banner
 * layout shows it and runs its auto refresh, and each ad it displays is reported as shown.
 */
public class MaxBannerLoader extends MaxAdAdapter implements BannerAdLoader {
    private MaxAdViewHolder holder;

    @Override
    protected void loadMaxAd() {
        Activity activity = getActivity();
        if (activity == null) {
            // Without an activity there is nothing to host the view, so the load fails at once.
            onLoadError("no activity");
            return;
        }
        MaxAdView adView = new MaxAdView(adUnitId, activity);
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                setBannerAd(ad);
                // Auto refresh calls onAdLoaded again; only the first load is handed on, and later
                // ones just update the current ad.
                if (holder != null) return;
                holder = new MaxAdViewHolder(MaxBannerLoader.this, adView);
                BaseAd<MaxAdViewHolder> banner = new BaseAd<MaxAdViewHolder>(holder) {
                    @Override
                    public void onReady() {
                    }

                    @Override
                    protected void clearAd() {
                        // Destroying the view also clears the loader's holder through
                        // onAdViewDestroyed.
                        if (adTarget != null) adTarget.destroyAdView();
                        super.clearAd();
                    }
                };
                banner.setTag(adUnitId);
                banner.setStyle(Style.applovin_banner);
                handleResponse(banner);
            }

            @Override
            public void onAdLoadFailed(String unitId, MaxError error) {
                // Once a banner is handed on, failed refreshes are ignored; only a failure before
                // the first load is a load error.
                if (holder == null) onLoadError(error.getMessage());
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                setBannerAd(ad);
                // Each displayed ad, refreshes included, is reported as shown.
                onDisplay();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                onLoadFailed(error.getMessage());
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                setBannerAd(ad);
                trackClick();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }

            @Override
            public void onAdExpanded(MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
            }
        });
        adView.loadAd();
    }

    void onAdViewDestroyed() {
        holder = null;
    }
}
