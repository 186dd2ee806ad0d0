package app.ad.view;

import app.ad.flow.AdFactory;
import ads.core.EventTracker;

import android.os.Bundle;
import android.view.View;

public class AdChoiceClickListener implements View.OnClickListener {

    public final NativeAdView adView;

    public AdChoiceClickListener(NativeAdView nativeAdView) {
        this.adView = nativeAdView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Reports the click under the bound ad's zone, so adView.ad must be set before the first
        // click.
        Bundle bundle = new Bundle();
        bundle.putInt("click_form", 5);
        ((EventTracker) AdFactory.getEventSink()).onAdClicked(this.adView.ad.adId, bundle);
    }
}
