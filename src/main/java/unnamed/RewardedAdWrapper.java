package unnamed;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.scar.adapter.common.fP8g;

public class RewardedAdWrapper {

    private RewardedAdLoadCallback loadCallback =
            new RewardedAdLoadCallback() {

            };

    private RewardedAdCallback adCallback =
            new RewardedAdCallback() {

            };

    public RewardedAdWrapper(RewardedAd rewardedAd,
                             fP8g adListener) {

    }

    public RewardedAdLoadCallback getLoadCallback() {
        return loadCallback;
    }

    public RewardedAdCallback getAdCallback() {
        return adCallback;
    }

    public void setVerificationOptions(AdTarget options) {}
}
