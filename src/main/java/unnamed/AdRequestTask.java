package unnamed;

import ads.core.AdxAdLoader;
import ads.core.EventTracker;
import ads.core.SspConfigManager;
import app.ad.flow.AdFactory;

import android.os.Bundle;

import com.gallafen.android.sdk.AdFormat;

/**
 * Requests an ad of a zone: fetches the zone's config first when it isn't known yet, and fails the
 * load for a zone the SSP doesn't know.
 */
public class AdRequestTask {
    public final String zoneId;
    public final Request request = new Request();

    public AdRequestTask(String zoneId) {
        this.zoneId = zoneId;
    }

    public void start() {
        SspConfigManager zones = AdFactory.getSspConfigManager();
        // A zone with a valid config is requested at once, without a fetch.
        if (!AdZoneInfo.isInvalid(zones.adZoneInfos.get(zoneId))) {
            ((AdxAdLoader) AdFactory.getAdLoader()).requestAd(zoneId);
            return;
        }
        // Otherwise the config is fetched first, then checked again.
        zones.requestConfig(zoneId, zone -> {
            if (AdZoneInfo.isInvalid(zone)) {
                Bundle bundle = new Bundle();
                // ad_type is the AdFormat number; request.format must be set before start, or it
                // sends 0.
                bundle.putInt("ad_type", request.format.getValue());
                ((EventTracker) AdFactory.getEventSink()).onAdErrorBundle(zoneId, bundle, AdxError.INVALID_ZONE);
            } else {
                ((AdxAdLoader) AdFactory.getAdLoader()).requestAd(zoneId);
            }
        }, false);
    }

    public static class Request {
        public AdFormat format = AdFormat.DEFAULT;
    }
}
