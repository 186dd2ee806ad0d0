package unnamed;

public class AdQueue {
    AdEngine engine;
    /**
     * Shared from AdManager by all slots; entries are told apart by engine.
     */
    SlotRegistry registry;

    boolean hasSession() {
        return findSession() != null;
    }

    AdSession findSession() {
        int count = registry.countEntries(engine);
        if (count == 0) return null;
        AdSession session = registry.acquire(engine);
        return session;
    }

    /** The best ad of the slot, taken out of it; null when there is none. */
    AdSession takeAd() {
        AdSession session = findSession();
        // Unregistered so the same ad is not handed out twice.
        if (session != null) registry.unregister(engine, session);
        return session;
    }

    void add(AdSession session) {
        // Marked active first; AdPool.reset drops sessions that are not.
        session.setActive(true);
        registry.register(session);
    }

    public void remove(AdSession adSession) {
        registry.unregister(engine, adSession);
    }

    AdQueue(AdEngine engine) {
        this.engine = engine;
        registry = AdManager.getInstance().getSlotRegistry();
    }

    void clear() {
        registry.clearFor(engine);
    }


}
