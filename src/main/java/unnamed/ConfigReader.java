package unnamed;

import android.content.Context;

import com.android.milliam.analy.Analytics;
import com.android.milliam.analy.AnalyticsConfig;
import com.android.milliam.analy.ContextHolder;
import com.android.milliam.analy.StringDecoder;
import com.android.milliam.utils.JsonResources;

import org.json.JSONObject;

public class ConfigReader implements KeyValueStore, AnalyticsConfig {
    JSONObject config;

    public ConfigReader(ContextHolder contextHolder) {
        Context context = contextHolder.getContext();
        JSONObject root = JsonResources.getDefaultJson(context);
        if (root != null && root.has(StringDecoder.decode(""))) {
            this.config = root.optJSONObject(StringDecoder.decode(""));
        }
        JsonResources.getDefaultLevel(context);
    }

    public boolean isEnabled() {
        if (this.config != null) {
            return this.config.optBoolean(StringDecoder.decode(""), true);
        }
        return true;
    }

    public int getInt(String key, int defValue) {
        if (this.config == null) {
            return defValue;
        }
        return this.config.optInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        if (this.config == null) {
            return defValue;
        }
        return this.config.optString(key, defValue);
    }

    public String getPrefsName() {
        if (this.config != null) {
            return this.config.optString(StringDecoder.decode(""), null);
        }
        return null;
    }

    public Analytics.Session getSession() {
        return Analytics.getSession();
    }
}
