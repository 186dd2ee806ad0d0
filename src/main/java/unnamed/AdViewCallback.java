package unnamed;

import android.view.ViewGroup;

public interface AdViewCallback<WP extends BaseAd> {
    void onAdAttached(ViewGroup viewGroup, int i);

    void onAdFailed(WP wp);

    void onAdLoaded();

    void onAdClosed();
}
