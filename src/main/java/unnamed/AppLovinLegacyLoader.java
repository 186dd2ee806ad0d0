package unnamed;

import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

/**
 * Loads an interstitial through AppLovin's legacy dialog (applovin_legacy_full) once the AppLovin
 * SDK is up, and hands it on in an AppLovinInterstitialPresenter.
 */
public class AppLovinLegacyLoader extends MaxAdAdapter implements AppLovinAdLoadListener,
        AppLovinAdDisplayListener, AppLovinAdClickListener, AppLovinAdVideoPlaybackListener {
    private AppLovinInterstitialAdDialog dialog;

    @Override
    protected void loadMaxAd() {
        // Each load makes a new dialog, and the presenter gets the one that load made.
        dialog = new AppLovinInterstitialAdDialog(getActivity());
        dialog.loadAd(adUnitId, this);
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        AppLovinInterstitialPresenter presenter = new AppLovinInterstitialPresenter(dialog);
        presenter.dialog = dialog;
        presenter.ad = ad;
        // The loader stays the listener, so display, hide and click arrive at onAdDisplayed,
        // onFinish and onAdClicked here.
        presenter.displayListener = this;
        presenter.clickListener = this;
        presenter.videoListener = this;
        presenter.setTag(adUnitId);
        presenter.setStyle(style);
        handleResponse(presenter);
    }

    /**
     * AppLovin's numeric error code is passed on as text.
     */
    @Override public void failedToReceiveAd(int errorCode) { onLoadError(String.valueOf(errorCode)); }

    @Override public void adDisplayed(AppLovinAd ad) { onAdDisplayed(); }

    @Override public void adHidden(AppLovinAd ad) { onFinish(); }

    @Override public void adClicked(AppLovinAd ad) { onAdClicked(); }

    /**
     * Playback events are heard but not acted on.
     */
    @Override public void videoPlaybackBegan(AppLovinAd ad) { }

    @Override public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) { }
}
