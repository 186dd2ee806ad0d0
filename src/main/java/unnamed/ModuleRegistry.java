package unnamed;

import java.util.HashMap;

/**
 * One engine per slot, made on first use from the slot's config; a slot without one gets an
 * empty config.
 */
public class ModuleRegistry {
    private final HashMap<Integer, AdEngine> engines = new HashMap<>();

    public synchronized AdEngine get(int slotId) {
        AdEngine engine = engines.get(slotId);
        if (engine == null) {
            AdConfig2 config = ConfigManager.getInstance().getAdConfigs().get(slotId);
            if (config == null) {
                config = new AdConfig2(null);
                config.refreshInterval = slotId;
            }
            engine = new AdEngine(config).initialize();
            engine.getConfig().init(AdManager.getInstance().getContext());
            engines.put(slotId, engine);
        }
        return engine;
    }
}
