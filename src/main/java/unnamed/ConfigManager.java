package unnamed;

import android.content.Context;

import com.android.milliam.utils.FileUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * The ad config shipped with the app (assets/ad_config.json): "slots" holds each slot's
 * SlotConfig, "waterfalls" each slot's items by slot id.
 */
public class ConfigManager {
    private static final String AD_CONFIG = "ad_config.json";
    private static ConfigManager instance;
    private final JSONObject config;
    private final HashMap<Integer, SlotConfig> adConfigs = new HashMap<>();

    private ConfigManager(Context context) {
        JSONObject json = new JSONObject();
        // A missing asset, a read error or bad JSON leaves the config as an empty object instead
        // of failing.
        try {
            json = new JSONObject(FileUtils.readStream(context.getAssets().open(AD_CONFIG), "UTF-8"));
        } catch (Exception e) {
        }
        config = json;
    }

    public static synchronized ConfigManager getInstance() {
        // Slots are parsed only on the first call, under the class lock.
        if (instance == null) {
            instance = new ConfigManager(AdManager.getInstance().getContext());
            JSONArray slots = instance.config.optJSONArray("slots");
            // A missing "slots" array leaves the map empty. An entry that is not an object reaches
            // SlotConfig as null.
            for (int i = 0; slots != null && i < slots.length(); i++) {
                SlotConfig slot = new SlotConfig(slots.optJSONObject(i));
                // Slots are keyed by slotId, so a later slot with the same id replaces an earlier
                // one.
                instance.adConfigs.put(slot.slotId, slot);
            }
        }
        return instance;
    }

    public static JSONObject getConfig() {
        return getInstance().config;
    }

    /**
     * This returns the live map, not a copy.
     */
    public HashMap<Integer, SlotConfig> getAdConfigs() {
        return adConfigs;
    }
}
