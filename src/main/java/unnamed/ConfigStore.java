package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.milliam.core.StringDecoder;
import com.android.milliam.utils.DebugLog;
import com.android.milliam.utils.PrefsRegistry;
import com.android.milliam.utils.SharedPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigStore {
    private String dataKey;
    private String jsonKey;
    private Context context;
    private String storeName;
    private SharedPrefs storage;
    private static volatile ConfigStore instance;

    private ConfigStore() {
        this.storeName = StringDecoder.decode("");
        this.dataKey = StringDecoder.decode("");
        this.jsonKey = StringDecoder.decode("");
    }

    public static ConfigStore getInstance() {
        if (instance == null) {
            synchronized (ConfigStore.class) {
                if (instance == null) {
                    instance = new ConfigStore();
                }
            }
        }

        return instance;
    }

    public String getRawConfig() {
        return this.storage.getString(this.dataKey, "");
    }

    public String getConfigValue() {
        String jsonContent = "";
        JSONObject jsonObj = null;
        String paramValue = this.getRawConfig();
        if (!TextUtils.isEmpty(paramValue)) {
            try {
                jsonObj = new JSONObject(paramValue);
                if (jsonObj != null) {
                    jsonContent = jsonObj.optString(this.jsonKey);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        DebugLog.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + jsonContent);
        return jsonContent;
    }

    public void init(Context ctx) {
        this.context = ctx;
        this.storage = PrefsRegistry.getPrefs(ctx, this.storeName);
    }

    public void saveRawConfig(String str) {
        try {
            this.storage.putString(this.dataKey, str);
        } catch (Throwable ex) {
            this.storage.putString(this.dataKey, "");
        }
    }
}
