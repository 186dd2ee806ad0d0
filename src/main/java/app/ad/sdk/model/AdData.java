package app.ad.sdk.model;

import app.ad.creative.AdModel;
import app.ad.creative.ImageCreative;
import app.ad.creative.PlayableCreative;
import app.ad.creative.VideoCreative;

import com.gallafen.android.sdk.PanguAd;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One ad the ADX server returned for a zone, with the creatives cached for it.
 */
public class AdData {
    public String zoneId;
    public String impId;
    public long requestTime;
    public long loadTime;
    /** The id of the request that brought the ad. */
    public String requestId;
    public AdItem item;
    public PanguAd adImpl;
    public AdModel creative;
    public VideoCreative video;
    public ImageCreative image;
    public PlayableCreative playable;
    /** Marked on an end show of type 3. */
    public AdModel normalCreative;
    /** Marked on an end show of type 13 (rewarded). */
    public AdModel rewardCreative;

    /**
     * The last model added of any type becomes creative. Image and playable share normalCreative,
     * so the later of the two wins.
     */
    public void addCreative(AdModel model) {
        if (model instanceof VideoCreative) {
            video = (VideoCreative) model;
            rewardCreative = model;
        } else if (model instanceof ImageCreative) {
            image = (ImageCreative) model;
            normalCreative = model;
        } else if (model instanceof PlayableCreative) {
            playable = (PlayableCreative) model;
            normalCreative = model;
        }
        creative = model;
    }

    public static AdData fromJson(JSONObject json) {
        AdData ad = new AdData();
        ad.zoneId = json.optString("zone_id");
        ad.impId = json.optString("imp_id");
        JSONArray materials = json.optJSONArray("materials");
        // Without a non-empty materials array, item stays null and no AdModel can be built from
        // the ad.
        if (materials != null && materials.length() > 0) {
            ad.item = AdItem.fromJson(json, materials);
        }
        return ad;
    }

    @Override
    public boolean equals(Object o) {
        // Only impId counts, and with a null impId equals returns false.
        return o instanceof AdData && impId != null && impId.equals(((AdData) o).impId);
    }

    @Override
    public int hashCode() {
        // This matches equals: a null impId hashes to 0.
        return impId == null ? 0 : impId.hashCode();
    }

    @Override
    public String toString() {
        return "AdData{zoneId='" + zoneId + "', impId='" + impId + "', item=" + item + '}';
    }

    /**
     * What the ad shows and where it reports; it travels to the ad activity as an extra.
     */
    public static class AdItem implements Serializable {
        /** The zone id of the ad. */
        public String id;
        public String requestId;
        public String creativeId;
        public String campaignId;
        public int battr;
        public int templateType;
        public int width;
        public int height;
        public String landingUrl;
        public List<String> showUrls;
        public List<String> endShowUrls;
        public List<String> clickUrls;
        public Material[] materials;
        public String appName;
        public String iconUrl;
        public String imageUrl;
        public String description;
        public String ctaText;
        public float rateScore;

        /**
         * Everything but the materials is read from the ad's top-level JSON. Missing fields become
         * empty strings or 0.
         */
        static AdItem fromJson(JSONObject json, JSONArray materials) {
            AdItem item = new AdItem();
            item.id = json.optString("zone_id");
            item.requestId = json.optString("request_id");
            item.creativeId = json.optString("creative_id");
            item.campaignId = json.optString("campaign_id");
            item.battr = json.optInt("battr");
            item.templateType = json.optInt("template_type");
            item.width = json.optInt("width");
            item.height = json.optInt("height");
            item.landingUrl = json.optString("landing_url");
            item.showUrls = strings(json.optJSONArray("show_urls"));
            item.endShowUrls = strings(json.optJSONArray("end_show_urls"));
            item.clickUrls = strings(json.optJSONArray("click_urls"));
            item.materials = new Material[materials.length()];
            for (int i = 0; i < materials.length(); i++) {
                JSONObject m = materials.optJSONObject(i);
                item.materials[i] = new Material(m.optString("type"), m.optString("url"));
            }
            item.appName = json.optString("app_name");
            item.iconUrl = json.optString("icon_url");
            item.imageUrl = json.optString("image_url");
            item.description = json.optString("description");
            item.ctaText = json.optString("cta_text");
            // This is 0 when rate_score is absent or not a number.
            item.rateScore = (float) json.optDouble("rate_score", 0);
            return item;
        }

        /**
         * This always returns a list, which is empty when the array is missing.
         */
        private static List<String> strings(JSONArray array) {
            List<String> list = new ArrayList<>();
            for (int i = 0; array != null && i < array.length(); i++) {
                list.add(array.optString(i));
            }
            return list;
        }

        /** The URL of the material of the given type, or null. */
        public String getMaterialUrl(String type) {
            // The first match wins. type must not be null.
            for (Material m : materials) {
                if (type.equals(m.type)) return m.url;
            }
            return null;
        }

        @Override
        public String toString() {
            return "AdItem{creativeId='" + creativeId + "', campaignId='" + campaignId + "', appName='" + appName + "'}";
        }
    }

    public static class Material implements Serializable {
        public final String type;
        public final String url;

        public Material(String type, String url) {
            this.type = type;
            this.url = url;
        }
    }
}
