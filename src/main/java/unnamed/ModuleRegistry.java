package unnamed;

import java.util.HashMap;

/**
 * One engine per slot, made on first use from the slot's config; a slot without one gets an
 * empty config.
 */
public class ModuleRegistry {
    private final HashMap<Integer, AdEngine> engines = new HashMap<>();

    /**
     * Synchronized so two threads cannot make two engines for one slot.
     */
    public synchronized AdEngine get(int slotId) {
        AdEngine engine = engines.get(slotId);
        if (engine == null) {
            SlotConfig config = ConfigManager.getInstance().getAdConfigs().get(slotId);
            if (config == null) {
                // A slot with no config still gets an engine, with its slot id set.
                config = new SlotConfig(null);
                config.slotId = slotId;
            }
            engine = new AdEngine(config).initialize();
            // The config is initialized after the engine, with AdManager's context.
            engine.getConfig().init(AdManager.getInstance().getContext());
            engines.put(slotId, engine);
        }
        return engine;
    }
}
