package unnamed;

import android.content.Context;

import com.android.milliam.utils.JsonResources;

import org.json.JSONObject;

/**
 * The app's context and the network keys for the network SDKs; the keys are the "keys" section
 * of the default config.
 */
public class AppKeys {
    private static final AppKeys instance = new AppKeys();

    public static Context getAppContext() {
        return AdManager.getInstance().getContext();
    }

    public static AppKeys getInstance() {
        return instance;
    }

    static String getKey(String name) {
        JSONObject root = JsonResources.getDefaultJson(getAppContext());
        JSONObject keys = root == null ? null : root.optJSONObject("keys");
        return keys == null || name == null ? "" : keys.optString(name);
    }

    public String getPlacementId(String placementKey) {
        return getKey(placementKey);
    }

    public static String getMBridgeAppId() {
        return getKey("mbridge_app_id");
    }

    public static String getMBridgeAppKey() {
        return getKey("mbridge_app_key");
    }
}
