package unnamed;

import android.text.TextUtils;

import com.common.enum2.Style;
import com.support.adc.StringDecoder;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfig2 {
    public String adName;
    public StyleConfig styleSettings = new StyleConfig();
    private JSONObject config = null;
    private boolean enabled;
    private Set<String> keywords;
    @Deprecated
    public boolean legacyEnabled = false;
    public Set<Style> mainStyles;
    public Set<Style> fallbackStyles;
    public int pollInterval;
    public int timeoutSeconds = -1;
    public int refreshInterval = -1;
    public int maxRetries = -1;
    public boolean autoRefresh;
    public boolean preload;
    public boolean allowClicks;
    public int mtgPriority;
    public int admobPriority;
    public int fbPriority;
    public boolean debugMode;
    public int bannerWidth = -1;
    public int bannerHeight= -1;
    public int loadDelay = 0;
    public int unityPriority;
    public int applovinPriority;
    public int cacheSize = -1;

    public AdConfig2(JSONObject config2) {
        if (config2 == null) {
            return;
        }
        this.config = config2;
        this.enabled = config2.optBoolean(StringDecoder.decode(""), true);
        this.refreshInterval = config2.optInt(StringDecoder.decode(""), -1);
        this.adName = config2.optString(StringDecoder.decode(""), StringDecoder.decode(""));
        this.timeoutSeconds = config2.optInt(StringDecoder.decode(""), -1);
        this.maxRetries = config2.optInt(StringDecoder.decode(""), -1);
        this.pollInterval = config2.optInt(StringDecoder.decode(""), this.pollInterval);
        this.bannerWidth = config2.optInt(StringDecoder.decode(""), this.bannerWidth);
        this.bannerHeight = config2.optInt(StringDecoder.decode(""), this.bannerHeight);
        this.loadDelay = config2.optInt(StringDecoder.decode(""), this.loadDelay);
        this.cacheSize = config2.optInt(StringDecoder.decode(""), this.cacheSize);
        this.autoRefresh = config2.optBoolean(StringDecoder.decode(""), this.autoRefresh);
        this.preload = config2.optBoolean(StringDecoder.decode(""), this.preload);
        this.allowClicks = config2.optBoolean(StringDecoder.decode(""), this.allowClicks);
        this.mtgPriority = config2.optInt(StringDecoder.decode(""), -1);
        this.fbPriority = config2.optInt(StringDecoder.decode(""), -1);
        this.admobPriority = config2.optInt(StringDecoder.decode(""), -1);
        this.unityPriority = config2.optInt(StringDecoder.decode(""), -1);
        this.applovinPriority = config2.optInt(StringDecoder.decode(""), -1);
        this.debugMode = config2.optBoolean(StringDecoder.decode(""), false);
        if (config2.has(StringDecoder.decode(""))) {
            this.keywords = new HashSet();
            JSONArray jplacements = config2.optJSONArray(StringDecoder.decode(""));
            if (jplacements != null && jplacements.length() > 0) {
                for (int i = 0; i < jplacements.length(); i++) {
                    String key = jplacements.optString(i, null);
                    if (!TextUtils.isEmpty(key)) {
                        this.keywords.add(key.toLowerCase());
                    }
                }
            }
        }
        if (config2.has(StringDecoder.decode(""))) {
            this.mainStyles = parseStyles(config2.optJSONArray(StringDecoder.decode("")));
        }
        if (config2.has(StringDecoder.decode(""))) {
            this.fallbackStyles = parseStyles(config2.optJSONArray(StringDecoder.decode("")));
        }
        if (config2.has(StringDecoder.decode(""))) {
            applyStyleConfig(config2.optJSONArray(StringDecoder.decode("")));
        }
        applyMtgStyles();
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    @Deprecated
    public boolean isLegacyEnabled() {
        return this.legacyEnabled;
    }

    private Set<Style> parseStyles(JSONArray jsonArray) {
        Set<Style> styles = new HashSet<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                String name = jsonArray.optString(i, null);
                if (!TextUtils.isEmpty(name)) {
                    Style style = Style.getAdStyle(name);
                    if (style != Style.unknown) {
                        styles.add(style);
                    }
                }
            }
        }
        return styles;
    }

    private void applyStyleConfig(JSONArray jsonArray) {
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                String name = jsonArray.optString(i, null);
                if (!TextUtils.isEmpty(name)) {
                    Style style = Style.getAdStyle(name);
                    if (style != Style.unknown) {
                        this.styleSettings.setTitle(style, name);
                        if (style.isMtg()) {
                            this.styleSettings.setMessage(style, getUnitId(style));
                        }
                    }
                }
            }
        }
        if (this.mtgPriority > 0) {
            for (Style style : Style.getAllMtg()) {
                this.styleSettings.setTimeout(style, this.mtgPriority);
            }
        }
        if (this.fbPriority > 0) {
            for (Style style2 : Style.getAllFb()) {
                this.styleSettings.setTimeout(style2, this.fbPriority);
            }
        }
        if (this.admobPriority > 0) {
            for (Style style3 : Style.getAllAdmob()) {
                this.styleSettings.setTimeout(style3, this.admobPriority);
            }
        }
        if (this.unityPriority > 0) {
            for (Style style4 : Style.getAllUnity()) {
                this.styleSettings.setTimeout(style4, this.unityPriority);
            }
        }
        if (this.applovinPriority > 0) {
            for (Style style5 : Style.getAllApplovin()) {
                this.styleSettings.setTimeout(style5, this.applovinPriority);
            }
        }
    }

    private String getUnitId(Style style) {
        String key = style.getName();
        JSONObject configs = ConfigManager.getConfig().optJSONObject(AdConfigKeys.Keys.adSection);
        if (configs == null) {
            return "";
        }
        JSONObject rename = configs.optJSONObject(AdConfigKeys.Keys.unitSection);
        if (rename == null) {
            return "";
        }
        return rename.optString(key + StringDecoder.decode(""));
    }

    private void applyMtgStyles() {
        Set<Style> mtgStyles = Style.getAllMtg();
        if (mtgStyles != null && mtgStyles.size() > 0) {
            for (Style style : mtgStyles) {
                this.styleSettings.setMessage(style, getUnitId(style));
            }
        }
    }

    public boolean isPlacementAllowed() {
        return this.keywords != null && this.keywords.contains(StringDecoder.decode(""));
    }

    public boolean isNativeAllowed() {
        return this.keywords != null && this.keywords.contains(StringDecoder.decode(""));
    }

    public boolean isBannerAllowed() {
        return this.keywords != null && this.keywords.contains(StringDecoder.decode(""));
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        JSONObject jSONObject = this.config;
        sb.append(jSONObject == null ? StringDecoder.decode("") : jSONObject.toString());
        return sb.toString();
    }
}
