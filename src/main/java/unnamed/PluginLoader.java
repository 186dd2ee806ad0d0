package unnamed;

import android.content.Context;

import com.android.milliam.utils.JsonResources;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Starts the plugins the default config lists under "plugins": each class's static
 * init(Context).
 */
public class PluginLoader {
    private static final PluginLoader instance = new PluginLoader();

    public static PluginLoader getInstance() {
        return instance;
    }

    /**
     * A missing config or "plugins" array starts nothing. Each entry is a class name whose static
     * init(Context) is called in list order.
     */
    public void load(Context context) {
        JSONObject root = JsonResources.getDefaultJson(context);
        JSONArray plugins = root == null ? null : root.optJSONArray("plugins");
        for (int i = 0; plugins != null && i < plugins.length(); i++) {
            ReflectionHelper.invokeStaticByName(plugins.optString(i), "init", context);
        }
    }
}
