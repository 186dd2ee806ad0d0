package unnamed;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Loads a Pangle rewarded video (pangle_rewards_vedio) and hands it on in a PangleRewardedAd.
 */
public class PangleRewardedLoader extends NetworkAdLoader
        implements TTRewardVideoAd.LoadListener, TTRewardVideoAd.InteractionListener {

    @Override
    protected boolean checkPrerequisites() {
        // No prerequisites, so load always goes on to the unit id check.
        return true;
    }

    @Override
    protected void prepareAd() {
    }

    @Override
    protected void loadAd() {
        TTRewardVideoAd.load(getContext(), adUnitId, this);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // Set before handing the ad on, so show, click, reward and close events reach this loader.
        ad.setRewardAdInteractionListener(this);
        PangleRewardedAd rewardedAd = new PangleRewardedAd(ad);
        rewardedAd.setAd(ad);
        rewardedAd.setActivity(getActivity());
        rewardedAd.setTag(adUnitId);
        rewardedAd.setStyle(style);
        handleResponse(rewardedAd);
    }

    /**
     * Only the message is passed on; the code is dropped.
     */
    @Override public void onError(int code, String message) { onLoadError(message); }

    @Override public void onAdShow() { onAdDisplayed(); }

    @Override public void onAdVideoBarClick() { onAdClicked(); }

    /**
     * Only a verified reward produces a result.
     */
    @Override public void onRewardVerify(boolean verified) { if (verified) handleResult(new AdResult()); }

    @Override public void onAdClose() { onFinish(); }
}
