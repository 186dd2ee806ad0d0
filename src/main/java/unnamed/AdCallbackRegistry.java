package unnamed;

/**
 * The callbacks of a slot: a failed load is told to the slot's listeners as an SDK error.
 */
public class AdCallbackRegistry {
    private static final AdCallbackRegistry instance = new AdCallbackRegistry();

    public interface LoadCallback {
        void onLoadFailed(AdEngineError error);
    }

    public static AdCallbackRegistry getInstance() {
        return instance;
    }

    /**
     * A new Slot per call; it holds only the id, so none need be kept.
     */
    public Slot get(int slotId) {
        return new Slot(slotId);
    }

    public static class Slot {
        private final int slotId;

        Slot(int slotId) {
            this.slotId = slotId;
        }

        public LoadCallback getLoadCallback() {
            // A load failure has no session, so it is sent as an SDK error.
            return error -> CallbackRegistry.getInstance().notifySdkError(slotId, error);
        }
    }
}
