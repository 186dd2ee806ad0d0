package unnamed;

import android.content.Context;

import org.json.JSONObject;

public interface ConfigProvider {
    Context getContext();

    /**
     * The context is unused. The config always comes from the ConfigManager singleton.
     */
    static JSONObject loadConfig(Context context) {
        return ConfigManager.getConfig();
    }
}
