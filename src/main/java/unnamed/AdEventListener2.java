package unnamed;

public interface AdEventListener2 {

    void onAdLoaded(AdSession session);

    void onAdLoadFailed(AdSession session, AdError2 error);

    void onAdShowFailed(AdSession session, AdResult error);

    void onAdShowed(AdSession session);

    void onAdClicked(AdSession session);

    void onAdClosed(AdSession session);

    /**
     * Called when error that does not belong to a particular ad
     *
     * @param erro occurred error
     */
    void onSdkError(AdError2 erro);
}
