package unnamed;

import android.app.Activity;
import android.content.Context;

import com.common.enum2.Style;
import com.support.ads.TextDecoder;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class AdContext {
    private Set<Style> styles;
    private Context context;
    private Set<Style> secondaryStyles;
    private AdSessionListener listener;
    private LoadFinishedListener loadFinishedListener;
    private long timeoutSeconds;
    private int sessionLimit;
    private String adUnitId;
    private StyleConfig loadOptions;
    private int batchSize = 0;
    private int priority;
    private int minimumCount;
    private int maxRetries;
    private int pollIntervalSec;
    private String placementKey;
    private Activity activity;
    private int refreshIntervalMs = 14400000;
    int id;
    int index;
    int count;
    String requestInfo;

    public AdContext(ConfigProvider config) {
        this.context = config.getContext();
    }

    public String readAppSetting() {
        JSONObject obj = ConfigProvider.loadConfig(context).optJSONObject(TextDecoder.decode(""));

        if (null == obj) { return ""; }

        return obj.optString(TextDecoder.decode("")).trim();
    }

    public int getPriority() {
        return priority;
    }

    public Context getContext() {
        return context;
    }

    public AdSessionListener getListener() {
        return listener;
    }

    public AdContext setPollIntervalSec(int pollIntervalSec) {
        this.pollIntervalSec = pollIntervalSec;
        return this;
    }

    public String getPlacementKey() {
        return placementKey;
    }

    public String readNestedAppSetting() {
        JSONObject outer = ConfigProvider.loadConfig(context).optJSONObject(TextDecoder.decode(""));
        if (null == outer) { return ""; }
        JSONObject inner = outer.optJSONObject(TextDecoder.decode(""));
        if (null == inner) { return ""; }
        return inner.optString(TextDecoder.decode("")).trim();
    }

    public int getSessionLimit() {
        return sessionLimit;
    }

    public int getRefreshIntervalMs() {
        return refreshIntervalMs;
    }

    public String readUserSetting() {
        JSONObject obj = ConfigProvider.loadConfig(context).optJSONObject(TextDecoder.decode(""));

        if (null == obj) { return ""; }

        return obj.optString(TextDecoder.decode("")).trim();
    }

    public String readDeviceSetting() {
        JSONObject obj = ConfigProvider.loadConfig(context).optJSONObject(TextDecoder.decode(""));

        if (null == obj) { return ""; }

        return obj.optString(TextDecoder.decode("")).trim();
    }

    public int getPollIntervalSec() {
        return pollIntervalSec;
    }

    public Activity getActivity() {
        return activity;
    }

    public Set<Style> getSecondaryStyles() {
        return secondaryStyles;
    }

    public AdContext setBatchSize(int batchSize) {
        this.batchSize = batchSize;
        return this;
    }

    public LoadFinishedListener getLoadFinishedListener() {
        return loadFinishedListener;
    }

    public long getTimeoutMs() {
        return timeoutSeconds * 1000;
    }

    public Set<Style> getStyles() {
        return styles;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public String readNestedUserSetting() {
        JSONObject outer = ConfigProvider.loadConfig(context).optJSONObject(TextDecoder.decode(""));
        if (null == outer) { return ""; }
        JSONObject inner = outer.optJSONObject(TextDecoder.decode(""));
        if (null == inner) { return ""; }
        return inner.optString(TextDecoder.decode("")).trim();
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String readSdkSetting() {
        JSONObject obj = ConfigProvider.loadConfig(context).optJSONObject(TextDecoder.decode(""));

        if (null == obj) { return ""; }

        return obj.optString(TextDecoder.decode("")).trim();
    }

    public String readTrackingSetting() {
        JSONObject obj = ConfigProvider.loadConfig(context).optJSONObject(TextDecoder.decode(""));

        if (null == obj) { return ""; }

        return obj.optString(TextDecoder.decode("")).trim();
    }

    public String readPlacementSetting() {
        JSONObject obj = ConfigProvider.loadConfig(context).optJSONObject(TextDecoder.decode(""));

        if (null == obj) { return ""; }

        return obj.optString(TextDecoder.decode("")).trim();
    }

    public int getMinimumCount() {
        return Math.max(minimumCount, 1);
    }

    public String readExtraSetting() {
        JSONObject obj = ConfigProvider.loadConfig(context).optJSONObject(TextDecoder.decode(""));

        if (null == obj) { return ""; }

        return obj.optString(TextDecoder.decode("")).trim();
    }

    public AdContext setContext(Context context) {
        this.context = context;
        return this;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public String readSessionSetting() {
        JSONObject obj = ConfigProvider.loadConfig(context).optJSONObject(TextDecoder.decode(""));

        if (null == obj) { return ""; }

        return obj.optString(TextDecoder.decode("")).trim();
    }

    public StyleConfig getLoadOptions() {
        return loadOptions;
    }

    public void clearActivity() {
        activity = null;
    }

    public String readGeneralSetting() {
        JSONObject obj = ConfigProvider.loadConfig(context).optJSONObject(TextDecoder.decode(""));

        if (null == obj) { return ""; }

        return obj.optString(TextDecoder.decode("")).trim();
    }

    public AdContext addSecondaryStyles(Set<Style> set) {
        if (set != null && set.size() > 0) {
            if (secondaryStyles == null) {
                secondaryStyles = new HashSet<Style>();
            }
            secondaryStyles.addAll(set);
        }
        return this;
    }

    public String readCampaignSetting() {
        JSONObject obj = ConfigProvider.loadConfig(context).optJSONObject(TextDecoder.decode(""));

        if (null == obj) { return ""; }

        return obj.optString(TextDecoder.decode("")).trim();
    }

    public AdContext setSessionLimit(int sessionLimit) {
        this.sessionLimit = sessionLimit;
        return this;
    }

    public AdContext setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public AdContext setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
        return this;
    }

    public AdContext addStyles(Set<Style> set) {
        if (set != null && set.size() > 0) {
            if (styles == null) {
                styles = new HashSet<Style>();
            }
            styles.addAll(set);
        }
        return this;
    }

    public AdContext setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public AdContext setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public AdContext setListener(AdSessionListener listener) {
        this.listener = listener;
        return this;
    }

    public AdContext setLoadFinishedListener(LoadFinishedListener loadFinishedListener) {
        this.loadFinishedListener = loadFinishedListener;
        return this;
    }

    public AdContext setLoadOptions(StyleConfig loadOptions) {
        this.loadOptions = loadOptions;
        return this;
    }

    public AdContext setPlacementKey(String placementKey) {
        this.placementKey = placementKey;
        return this;
    }

    public AdContext setMinimumCount(int minimumCount) {
        this.minimumCount = minimumCount;
        return this;
    }

    public AdContext setTimeoutSeconds(long seconds) {
        // capped at 10 seconds; non-positive values are ignored
        if (seconds > 0) {
            timeoutSeconds = Math.min(10, seconds);
        }
        return this;
    }

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public int getCount() {
        return count;
    }

    public String getRequestInfo() {
        return requestInfo;
    }

    public String getGameId() {
        return AppKeys.key("unity_game_id");
    }

    public Context getApplicationContext() {
        return context == null ? null : context.getApplicationContext();
    }

    public AdLoadListener build() {
        return new AdLoadListener(this);
    }
}
