package unnamed;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Each slot's waterfall, parsed once from the ad config.
 */
public class AdStore {
    private static final AdStore instance = new AdStore();
    private final HashMap<Integer, Waterfall> caches = new HashMap<>();

    public static AdStore getInstance() {
        return instance;
    }

    public synchronized Waterfall loadWaterfall(int slotId) {
        // Uses containsKey rather than get, so a slot with no waterfall caches null and the config
        // is not parsed again.
        if (!caches.containsKey(slotId)) {
            JSONObject waterfalls = ConfigManager.getConfig().optJSONObject("waterfalls");
            // Without a "waterfalls" section the slot caches null.
            caches.put(slotId, waterfalls == null ? null : Waterfall.parse(waterfalls.optJSONObject(String.valueOf(slotId))));
        }
        return caches.get(slotId);
    }
}
