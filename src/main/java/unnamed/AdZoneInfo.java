package unnamed;

import com.gallafen.android.sdk.AdFormat;

import org.json.JSONObject;

/**
 * A zone's config from the SSP: its format, bid floor and the video and banner objects of its bid
 * requests.
 */
public class AdZoneInfo {
    public String zoneId;
    public AdFormat adFormat;
    public BidFloor bidFloor;
    public Video video;
    public Banner banner;

    public static boolean isInvalid(AdZoneInfo zone) {
        // A zone counts as invalid when it is missing or fromJson got no format for it.
        return zone == null || zone.adFormat == null;
    }

    public static AdZoneInfo fromJson(JSONObject json) {
        AdZoneInfo zone = new AdZoneInfo();
        // A missing zone_id gives "" and a missing ad_format gives 0.
        zone.zoneId = json.optString("zone_id");
        zone.adFormat = AdFormat.fromValue(json.optInt("ad_format"));
        JSONObject floor = json.optJSONObject("bid_floor");
        // bidFloor, video and banner stay null when their objects are absent.
        if (floor != null) {
            zone.bidFloor = new BidFloor();
            // A missing price gives NaN.
            zone.bidFloor.price = floor.optDouble("price");
            zone.bidFloor.currency = floor.optString("currency");
        }
        JSONObject video = json.optJSONObject("video");
        if (video != null) {
            zone.video = new Video();
            // video and banner keep their JSON as it came.
            zone.video.json = video;
        }
        JSONObject banner = json.optJSONObject("banner");
        if (banner != null) {
            zone.banner = new Banner();
            zone.banner.json = banner;
        }
        return zone;
    }

    public static class BidFloor {
        public double price;
        public String currency;
    }

    public static class Video {
        public JSONObject json;
    }

    public static class Banner {
        public JSONObject json;
    }
}
