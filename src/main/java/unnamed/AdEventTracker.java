package unnamed;


/**
 * Hands an engine's ad events to the listener the game set, and runs its refresh ticks.
 */
public class AdEventTracker {
    private final AdEngine engine;
    /**
     * Null until setListener; events before then are dropped.
     */
    AdSessionListener listener;

    AdEventTracker(AdEngine engine) {
        this.engine = engine;
    }

    void setListener(AdSessionListener listener) {
        this.listener = listener;
    }

    void start() {
        engine.tickScheduler.start();
    }

    void release() {
        // Only pauses the scheduler; the listener stays set.
        engine.tickScheduler.scheduler.pause();
    }

    void onAdAvailable(AdSession session) {
    }

    /**
     * Every dispatch checks the listener, so none throws while it is unset.
     */
    void dispatchError(AdEngineError error) {
        if (listener != null) listener.onSdkError(error);
    }

    void dispatchLoaded(AdSession session) {
        if (listener != null) listener.onAdLoaded(session);
    }

    void dispatchLoadFailed(AdSession session, AdEngineError error) {
        if (listener != null) listener.onAdLoadFailed(session, error);
    }

    void dispatchShowed(AdSession session) {
        if (listener != null) listener.onAdShowed(session);
    }

    void dispatchClicked(AdSession session) {
        if (listener != null) listener.onAdClicked(session);
    }

    void dispatchClosed(AdSession session) {
        if (listener != null) listener.onAdClosed(session);
    }

    void dispatchShowFailed(AdSession session, AdResult result) {
        if (listener != null) listener.onAdShowFailed(session, result);
    }
}
