package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdmobRewardedAdAdapter extends TargetHolder {

    private final com.unity3d.scar.adapter.common.fP8g listener;

    private final RewardedAdHolder adHolder;

    public AdmobRewardedAdAdapter(com.unity3d.scar.adapter.common.fP8g listener, RewardedAdHolder adHolder) {
        super();
        this.listener = listener;
        this.adHolder = adHolder;
    }

    private final RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);

            listener.onRewardedAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
        }

        @Override
        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
            super.onAdLoaded(rewardedAd);

            listener.onRewardedAdLoaded();
            rewardedAd.setFullScreenContentCallback(fullScreenCallback);
            adHolder.setAd(rewardedAd);

            if (target != null) {
                target.onAdLoaded();
            }
        }
    };

    private final OnUserEarnedRewardListener rewardListener = new OnUserEarnedRewardListener() {

        @Override
        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
            listener.onUserEarnedReward();
        }
    };

    private final FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {

        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();

            listener.onRewardedAdClosed();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);

            listener.onRewardedAdFailedToShow(adError.getCode(), adError.toString());
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();

            listener.onAdImpression();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();

            listener.onRewardedAdOpened();
        }
    };

    public OnUserEarnedRewardListener getRewardListener() {
        return rewardListener;
    }

    public RewardedAdLoadCallback getLoadCallback() {
        return loadCallback;
    }
}
