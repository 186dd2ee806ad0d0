package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;

/**
 * Base of the SCAR ads: builds the ad request from the stored query info and the bid's ad string,
 * and leaves the network call to subclasses.
 */
public abstract class ScarAdBase implements ScarLoadable {
  protected Context context;
  protected ScarAdMetadata adConfig;
  protected QueryTokenHolder adData;
  protected com.unity3d.scar.adapter.common.L1IQ6g76 errorListener;

  public ScarAdBase(
      Context context,
      ScarAdMetadata adConfig,
      QueryTokenHolder adUnitData,
      com.unity3d.scar.adapter.common.L1IQ6g76 errorListener) {
    this.context = context;
    this.adConfig = adConfig;
    this.adData = adUnitData;
    this.errorListener = errorListener;
  }

  public void loadAd(AdLoadedListener target) {
    // Without query data no request can be built, so the error goes to errorListener and
    // performLoad is never called.
    if (adData != null) {
      AdInfo adInfo = new AdInfo(adData.getQueryInfo(), adConfig.getAdString());
      AdRequest adRequest = new AdRequest.Builder().setAdInfo(adInfo).build();
      performLoad(target, adRequest);
    } else {
      errorListener.handleError(com.unity3d.scar.adapter.common.bx93j.vrvp2(adConfig));
    }
  }

  protected abstract void performLoad(AdLoadedListener target, AdRequest adRequest);
}
