package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.core.SspConfigManager;
import ads.sdk.core.format.media.MimeType;
import app.ad.flow.AdFactory;
import com.gallafen.android.sdk.AdFormat;

public class BidRequest extends BaseInfoCollector {
    public String mPlacementId;
    public String mTagId;

    public String mId;

    public final JSONArray buildImpArray() {
        String tagId = this.mTagId;
        String impId = this.mPlacementId;
        JSONArray impArray = new JSONArray();
        JSONObject imp = null;
        try {
            imp = new JSONObject();
            SspConfigManager adZoneStore = AdFactory.getSspConfigManager();
            AdZoneInfo zone = adZoneStore.adZoneInfos.get(tagId);
            if (!AdZoneInfo.isInvalid(zone)) {
                AdZoneInfo.BidFloor bidFloor = zone.bidFloor;
                if (bidFloor != null) {
                    imp.put("bid_floor", bidFloor.price);
                    imp.put("bid_floor_cur", bidFloor.currency);
                }
                imp.put("tag_id", tagId);

                imp.put("imp_id", impId);
                int format = zone.adFormat.getValue();
                // the combined format gets both a video and a banner object
                boolean isVideo = format == AdFormat.VIDEO.getValue() || format == AdFormat.BANNER_VIDEO.getValue();
                boolean isBanner = format == AdFormat.BANNER_VIDEO.getValue();
                if (isVideo) {
                    if (zone.video != null) {
                        JSONObject video = zone.video.json;
                        video.put("companion_ad", AdFactory.getCompanionAd());
                        JSONArray mimes = new JSONArray();
                        for (MimeType s : MimeType.SUPPORTED) {
                            mimes.put(s.value);
                        }
                        video.put("mimes", mimes);
                        imp.put("video", video);
                    }
                }
                if (isBanner) {
                    if (zone.banner != null) {
                        JSONObject bannerObj = zone.banner.json;
                        JSONArray mimes = AdFactory.getBannerMimes();
                        bannerObj.put("mimes", mimes);
                        imp.put("banner", bannerObj);
                    }
                }

            }

        } catch (JSONException e) {
            imp = null;
        }
        impArray.put(imp);
        return impArray;
    }

    public BidRequest(String tagId, String id, String placementId) {
        mTagId = tagId;
        mId = id;
        mPlacementId = placementId;
    }

    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("device", new DeviceInfoCollector().collect());
            json.put("imp", buildImpArray());
            JSONObject user = new JSONObject();
            try {
                user.put("id", AdFactory.encodeId(AdFactory.getAppContext().userId));
            } catch (JSONException e) {
                e.printStackTrace();
                user = null;
            }
            json.put("user", user);
            AppInfoCollector appInfoCollector = new AppInfoCollector();
            json.put("app", appInfoCollector.collectAppInfo());
            json.put("id", mId);
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }
}
