package ads.core;

import app.ad.creative.AdModel;
import app.ad.sdk.model.AdData;

import android.os.Bundle;

import com.android.milliam.analy.Analytics;

import unnamed.ReportTask;
import unnamed.StatusCode;

/**
 * Sends the ad SDK's events to the stat SDK.
 */
public class AdEventReporter implements EventReporterApi {
    /**
     * Numbers are sent as numbers, any other value as its String.valueOf text, and null values are
     * skipped.
     */
    public void trackEvent(String name, Bundle bundle) {
        ReportTask event = Analytics.getInstance().newEvent(512, name);
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Number) {
                event.put(key, (Number) value);
            } else if (value != null) {
                event.put(key, String.valueOf(value));
            }
        }
        event.send();
    }

    /** Adds the ids of the ad, when there is one. */
    public void fillAdParams(Bundle bundle, AdData ad) {
        if (ad == null) {
            return;
        }
        bundle.putString("zone_id", ad.zoneId);
        bundle.putString("imp_id", ad.impId);
        // The item's ids are added only when the ad came with materials, since AdData.fromJson
        // leaves item null otherwise.
        if (ad.item != null) {
            bundle.putString("request_id", ad.item.requestId);
            bundle.putString("c_id", ad.item.campaignId);
            bundle.putString("cr_id", ad.item.creativeId);
        }
    }

    /**
     * The given zoneId is put after fillAdParams, so it overrides the ad's own zone_id. material
     * and error must not be null.
     */
    public void reportCreativeFailure(String zoneId, AdData ad, AdModel material, Bundle bundle, StatusCode error) {
        fillAdParams(bundle, ad);
        bundle.putString("zone_id", zoneId);
        bundle.putString("creative_type", material.getTypeName());
        bundle.putInt("error_code", error.getCode());
        bundle.putString("msg", error.getMessage());
        trackEvent("ad_creative_fail", bundle);
    }

    public void reportCreativeSuccess(AdData ad, AdModel material) {
        Bundle bundle = new Bundle();
        fillAdParams(bundle, ad);
        bundle.putString("creative_type", material.getTypeName());
        // For example, start 1000 and end 1500 report 500.
        bundle.putLong("elapsed_time", material.endTime - material.startTime);
        trackEvent("ad_creative_suc", bundle);
    }
}
