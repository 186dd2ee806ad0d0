package unnamed;

import android.app.Activity;

import com.android.milliam.utils.DebugLog;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.support.ads.AdsStrings;

public class PangleRewardedAd extends BaseAd<TTRewardVideoAd> {
    private Activity activity;
    private TTRewardVideoAd rewardAd;


    public PangleRewardedAd(TTRewardVideoAd ad) {
        super(ad);
        rewardAd = ad;
    }

    @Override
    public void onReady() {
        if (activity != null) {
            if (rewardAd != null) {
                rewardAd.showRewardVideoAd(activity);
            }
        } else {
            DebugLog.logError(AdsStrings.decode(""), AdsStrings.decode(""));
        }
    }

    public void setAd(TTRewardVideoAd ad) {
        adTarget = ad;
        rewardAd = ad;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void clearAd() {
        super.clearAd();

        activity = null;
        rewardAd = null;

    }
}
