package unnamed;

import android.content.Context;

import com.android.milliam.utils.JsonResources;

import org.json.JSONObject;

/**
 * The app's context for the network SDKs, and their app keys from the default config's "keys"
 * section.
 */
public class AppKeys {
    private static final AppKeys instance = new AppKeys();

    public static Context getAppContext() {
        return AdManager.getInstance().getContext();
    }

    static String key(String name) {
        JSONObject root = JsonResources.getDefaultJson(getAppContext());
        JSONObject keys = root == null ? null : root.optJSONObject("keys");
        // Each call asks for the default config again; a missing config, "keys" section, name or
        // entry gives "", never null.
        return keys == null || name == null ? "" : keys.optString(name);
    }

    public static String getVungleAppId() {
        return key("vungle_app_id");
    }

    public static String getChartboostAppId() {
        return key("chartboost_app_id");
    }

    public static String getChartboostAppSignature() {
        return key("chartboost_app_signature");
    }

    public static String getIronSourceAppKey() {
        return key("ironsource_app_key");
    }

    public static AppKeys getInstance() {
        return instance;
    }

    /**
     * Placement ids are read from the same "keys" section as the app keys.
     */
    public String getPlacementId(String placementKey) {
        return key(placementKey);
    }

    public static String getMBridgeAppId() {
        return key("mbridge_app_id");
    }

    public static String getMBridgeAppKey() {
        return key("mbridge_app_key");
    }
}
