package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.safedk.android.internal.special.SpecialsBridge;

public class RewardedAdAdapter extends GmaAdBase<RewardedAd> {

    public RewardedAdAdapter(Context context,
                             QueryTokenHolder queryTokenHolder,
                             ScarAdMetadata adMetadata,
                             com.unity3d.scar.adapter.common.L1IQ6g76 errorHandler,
                             com.unity3d.scar.adapter.common.fP8g scarRewardedAdListener) {
        super(context, adMetadata, queryTokenHolder, errorHandler);

        adListener = new AdmobRewardedAdAdapter(scarRewardedAdListener, this);
    }

    @Override
    protected void loadAd(
            final AdRequest adRequest, final AdLoadedListener adLoadedListener) {
        adListener.setTarget(adLoadedListener);
        RewardedAd.load(
                context, adConfig.getAdUnitId(), adRequest, ((AdmobRewardedAdAdapter) adListener).getLoadCallback());
    }

    @Override
    public void show(Activity activity) {
        if (loadedAd != null) {
            SpecialsBridge.rewardedAdShow(loadedAd, activity, ((AdmobRewardedAdAdapter) adListener).getRewardListener());
        } else {
            errorListener.handleError(com.unity3d.scar.adapter.common.bx93j.bx93j(adConfig));
        }
    }
}
