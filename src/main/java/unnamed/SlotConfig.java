package unnamed;

import android.text.TextUtils;

import com.common.enum2.Style;
import com.support.adc.StringDecoder;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A slot's settings read from its JSON. Numeric fields hold -1 when their key is absent, and
 * keywords and both style sets stay null then.
 */
public class SlotConfig {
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
    public int slotId = -1;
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

    /**
     * A null JSON keeps every field default, so isEnabled() is false, although a JSON without the
     * enabled key gives true.
     */
    public SlotConfig(JSONObject slotJson) {
        if (slotJson == null) {
            return;
        }
        this.config = slotJson;
        this.enabled = slotJson.optBoolean(StringDecoder.decode(""), true);
        this.slotId = slotJson.optInt(StringDecoder.decode(""), -1);
        this.adName = slotJson.optString(StringDecoder.decode(""), StringDecoder.decode(""));
        this.timeoutSeconds = slotJson.optInt(StringDecoder.decode(""), -1);
        this.maxRetries = slotJson.optInt(StringDecoder.decode(""), -1);
        // These keys fall back to the field's current value, so a missing key keeps the
        // initializer (pollInterval 0, loadDelay 0, sizes -1).
        this.pollInterval = slotJson.optInt(StringDecoder.decode(""), this.pollInterval);
        this.bannerWidth = slotJson.optInt(StringDecoder.decode(""), this.bannerWidth);
        this.bannerHeight = slotJson.optInt(StringDecoder.decode(""), this.bannerHeight);
        this.loadDelay = slotJson.optInt(StringDecoder.decode(""), this.loadDelay);
        this.cacheSize = slotJson.optInt(StringDecoder.decode(""), this.cacheSize);
        this.autoRefresh = slotJson.optBoolean(StringDecoder.decode(""), this.autoRefresh);
        this.preload = slotJson.optBoolean(StringDecoder.decode(""), this.preload);
        this.allowClicks = slotJson.optBoolean(StringDecoder.decode(""), this.allowClicks);
        // The priorities must be read before applyStyleConfig, which turns positive ones into
        // timeouts.
        this.mtgPriority = slotJson.optInt(StringDecoder.decode(""), -1);
        this.fbPriority = slotJson.optInt(StringDecoder.decode(""), -1);
        this.admobPriority = slotJson.optInt(StringDecoder.decode(""), -1);
        this.unityPriority = slotJson.optInt(StringDecoder.decode(""), -1);
        this.applovinPriority = slotJson.optInt(StringDecoder.decode(""), -1);
        this.debugMode = slotJson.optBoolean(StringDecoder.decode(""), false);
        // A present key yields a non-null, possibly empty set; empty entries are skipped and the
        // rest lowercased, so repeats differing only in case collapse.
        if (slotJson.has(StringDecoder.decode(""))) {
            this.keywords = new HashSet();
            JSONArray jsonKeywords = slotJson.optJSONArray(StringDecoder.decode(""));
            if (jsonKeywords != null && jsonKeywords.length() > 0) {
                for (int i = 0; i < jsonKeywords.length(); i++) {
                    String key = jsonKeywords.optString(i, null);
                    if (!TextUtils.isEmpty(key)) {
                        this.keywords.add(key.toLowerCase());
                    }
                }
            }
        }
        // A present but empty or invalid array yields an empty set, not null.
        if (slotJson.has(StringDecoder.decode(""))) {
            this.mainStyles = parseStyles(slotJson.optJSONArray(StringDecoder.decode("")));
        }
        if (slotJson.has(StringDecoder.decode(""))) {
            this.fallbackStyles = parseStyles(slotJson.optJSONArray(StringDecoder.decode("")));
        }
        if (slotJson.has(StringDecoder.decode(""))) {
            applyStyleConfig(slotJson.optJSONArray(StringDecoder.decode("")));
        }
        // Runs whether or not any style key was given, so every MTG style always gets its unit id
        // as message.
        applyMtgStyles();
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    @Deprecated
    public boolean isLegacyEnabled() {
        return this.legacyEnabled;
    }

    /**
     * Empty names and names mapping to Style.unknown are dropped; duplicates collapse into one
     * entry.
     */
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
                        // Each listed style gets its own JSON name as title; MTG styles also get
                        // their unit id.
                        this.styleSettings.setTitle(style, name);
                        if (style.isMtg()) {
                            this.styleSettings.setMessage(style, getUnitId(style));
                        }
                    }
                }
            }
        }
        // Priorities apply to every style of the network, not only the listed ones, and zero or -1
        // leaves timeouts untouched.
        if (this.mtgPriority > 0) {
            for (Style style : Style.getAllMtg()) {
                this.styleSettings.setTimeout(style, this.mtgPriority);
            }
        }
        if (this.fbPriority > 0) {
            for (Style fbStyle : Style.getAllFb()) {
                this.styleSettings.setTimeout(fbStyle, this.fbPriority);
            }
        }
        if (this.admobPriority > 0) {
            for (Style admobStyle : Style.getAllAdmob()) {
                this.styleSettings.setTimeout(admobStyle, this.admobPriority);
            }
        }
        if (this.unityPriority > 0) {
            for (Style unityStyle : Style.getAllUnity()) {
                this.styleSettings.setTimeout(unityStyle, this.unityPriority);
            }
        }
        if (this.applovinPriority > 0) {
            for (Style applovinStyle : Style.getAllApplovin()) {
                this.styleSettings.setTimeout(applovinStyle, this.applovinPriority);
            }
        }
    }

    /**
     * Returns "" when either config section is missing; optString also gives "" when the style's
     * key is absent.
     */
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

    /**
     * Keywords are stored lowercase, so only a lowercase probe can match; with no keyword key this
     * and the two checks below are false.
     */
    public boolean isPlacementAllowed() {
        return this.keywords != null && this.keywords.contains(StringDecoder.decode(""));
    }

    public boolean isNativeAllowed() {
        return this.keywords != null && this.keywords.contains(StringDecoder.decode(""));
    }

    public boolean isBannerAllowed() {
        return this.keywords != null && this.keywords.contains(StringDecoder.decode(""));
    }

    /**
     * Falls back to a fixed text when the slot was built from null.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        JSONObject jSONObject = this.config;
        sb.append(jSONObject == null ? StringDecoder.decode("") : jSONObject.toString());
        return sb.toString();
    }
}
