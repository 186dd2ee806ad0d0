package unnamed;

public interface AdSessionListener {

    void onAdLoaded(AdSession session);

    void onAdLoadFailed(AdSession session, AdEngineError error);

    void onAdShowFailed(AdSession session, AdResult error);

    void onAdShowed(AdSession session);

    void onAdClicked(AdSession session);

    void onAdClosed(AdSession session);

    /**
     * Called when error that does not belong to a particular ad
     *
     * @param error occurred error
     */
    void onSdkError(AdEngineError error);

    /** A loader finished; null when it brought no ad. */
    default void onAdReady(AdSession session) {
        // A null session means the loader brought no ad, and nothing is called.
        if (session != null) onAdLoaded(session);
    }

    /** The ad was shown to its end and is gone. */
    default void onAdShown(AdSession session) {
        // An ad shown to its end is reported as a close.
        onAdClosed(session);
    }

    /** An error for the session, or the reward it earned. */
    default void onAdResult(AdSession session, AdResult result) {
        // AdEngineError is checked first, since it is also an AdResult.
        if (result instanceof AdEngineError) {
            onAdLoadFailed(session, (AdEngineError) result);
        } else {
            onAdShowFailed(session, result);
        }
    }
}
