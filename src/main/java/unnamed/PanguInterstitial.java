package unnamed;

import android.app.Activity;

import app.ad.flow.AdSession;
import app.ad.flow.InterstitialAdPresenter;

import com.gallafen.android.sdk.AdFormat;
import com.gallafen.android.sdk.AdListener;

/**
 * An interstitial slot of the own network for one zone.
 */
public class PanguInterstitial extends AdSession<AdListener, PanguInterstitial> {
    /**
     * This session's events go through an InterstitialAdPresenter bound to the given activity.
     */
    public PanguInterstitial(String zoneId, Activity activity) {
        super(zoneId);
        dispatcher = new InterstitialAdPresenter(zoneId, activity, this);
    }

    @Override
    public AdFormat createFormat() {
        return AdFormat.INTERSTITIAL;
    }
}
