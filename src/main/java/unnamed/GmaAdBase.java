package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * A SCAR ad of Google Mobile Ads: loads with the bid's request and keeps the loaded ad to show.
 */
public abstract class GmaAdBase<T> extends ScarAdBase implements RewardedAdHolder<T> {
    protected TargetHolder adListener;
    protected T loadedAd;

    public GmaAdBase(Context context, ScarAdMetadata adMetadata, QueryTokenHolder queryTokenHolder,
                     com.unity3d.scar.adapter.common.L1IQ6g76 errorHandler) {
        super(context, adMetadata, queryTokenHolder, errorHandler);
    }

    @Override
    protected void performLoad(AdLoadedListener target, AdRequest adRequest) {
        // Arguments are passed in the subclass's order: request first, then target.
        loadAd(adRequest, target);
    }

    protected abstract void loadAd(AdRequest adRequest, AdLoadedListener adLoadedListener);

    public abstract void show(Activity activity);

    @Override
    public void setAd(T ad) {
        loadedAd = ad;
    }
}
