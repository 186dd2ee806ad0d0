package unnamed;


/**
 * Runs an engine's loads: builds the load from the slot's config, takes the sessions it brings
 * and tells the engine when it is over.
 */
public class AdListenerHolder implements LoadFinishedListener {
    private final AdEngine engine;
    /**
     * True from onRestart until onLoadFinished; keeps one load per engine.
     */
    private boolean active;
    /**
     * Sessions of the current load; zero at finish means no fill.
     */
    private int loaded;

    AdListenerHolder(AdEngine engine) {
        this.engine = engine;
    }

    boolean isActive() {
        return active;
    }

    void notifyStart() {
    }

    void notifyWaiting() {
    }

    /** Starts a load unless one runs. */
    void onRestart() {
        // A restart during a running load is ignored, not queued.
        if (active) return;
        active = true;
        // Reset here so the no-fill check counts only this load.
        loaded = 0;
        AdSettingsHolder network = engine.settingsHolder;
        SlotConfig config = network.config;
        // This load's events go to the slot's listeners through SlotRelay; its end comes back to
        // onLoadFinished.
        AdContext context = new AdContext(network)
                .setActivity(network.activity)
                .addStyles(config.mainStyles)
                .addSecondaryStyles(config.fallbackStyles)
                .setTimeoutSeconds(config.timeoutSeconds)
                .setMaxRetries(config.maxRetries)
                .setPollIntervalSec(config.pollInterval)
                .setLoadOptions(config.styleSettings)
                .setPlacementKey(config.adName)
                .setListener(new SlotRelay(network.key))
                .setLoadFinishedListener(this);
        // The load reads its waterfall by this id, so it must be the slot key.
        context.id = network.key;
        context.build().load();
    }

    @Override
    public void onLoadFinished() {
        // Cleared before telling the controller, so it can start the next load right away.
        active = false;
        engine.requestController.onLoadFinished(engine);
        if (loaded == 0) {
            // e.g. slot 7 with nothing loaded reports "no fill for slot 7".
            engine.onAdLoadFailed(null, AdEngineError.create("no fill for slot " + engine.getSlotId()));
        }
    }

    void onLoaded(AdSession session) {
        loaded++;
        // Kept both in the shared pool and in this slot's queue; the pool skips duplicates.
        AdPool.getInstance().store(session);
        engine.adQueue.add(session);
    }

    void addSession(AdSession session) {
        session.setTracker(engine);
    }

    void onClicked(AdSession session) {
    }

    void onShowed(AdSession session) {
    }

    /** Hands a loader's events to the listeners of the slot. */
    private static class SlotRelay implements AdSessionListener {
        private final int slotId;

        SlotRelay(int slotId) {
            this.slotId = slotId;
        }

        @Override
        public void onAdLoaded(AdSession session) {
            CallbackRegistry.getInstance().notifyAdLoaded(slotId, session);
        }

        @Override
        public void onAdLoadFailed(AdSession session, AdEngineError error) {
            CallbackRegistry.getInstance().notifyAdLoadFailed(slotId, session, error);
        }

        @Override
        public void onAdShowFailed(AdSession session, AdResult result) {
            CallbackRegistry.getInstance().notifyAdShowFailed(slotId, session, result);
        }

        @Override
        public void onAdShowed(AdSession session) {
            CallbackRegistry.getInstance().notifyAdShowed(slotId, session);
        }

        @Override
        public void onAdClicked(AdSession session) {
            CallbackRegistry.getInstance().notifyAdClicked(slotId, session);
        }

        @Override
        public void onAdClosed(AdSession session) {
            CallbackRegistry.getInstance().notifyAdClosed(slotId, session);
        }

        @Override
        public void onSdkError(AdEngineError error) {
            CallbackRegistry.getInstance().notifySdkError(slotId, error);
        }
    }
}
