package ads.core;

import app.ad.flow.AdFactory;
import app.ad.sdk.net.AdxRequest;
import app.ad.sdk.net.AdxRequestConfig;
import app.ad.sdk.net.ApiCodes;
import app.ad.sdk.net.PayloadDecoder;
import app.ad.sdk.net.RequestMethod;
import app.ad.sdk.net.ResponseCallback;

import android.os.Looper;
import android.os.Message;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AdZoneInfo;
import unnamed.HttpRequestTask;

/**
 * Fetches the zones' configs from the SSP (zone_info) and keeps them by zone id. A failed request
 * is retried by RetryHandler, at most twice.
 */
public class SspConfigManager {
    /**
     * A concurrent map, so the response callback can put zones while other threads read them.
     */
    public Map<String, AdZoneInfo> adZoneInfos = new ConcurrentHashMap<>();
    public int retryCount = 0;
    public final RetryHandler retryHandler = new RetryHandler(this, Looper.getMainLooper());

    public void requestConfig(final String zoneId, final ApiCallback callback, boolean retry) {
        final AppConfig appConfig = (AppConfig) AdFactory.getAppConfig();
        JSONObject body = new JSONObject();
        try {
            body.put("zone_id", zoneId);
            body.put("ssp_id", "1001");
        } catch (Exception ignored) {
        }
        AdxRequest request = new AdxRequest();
        request.url = appConfig.buildApiData(1).url;
        request.config = AdxRequestConfig.DEFAULT;
        request.body = body;
        request.method = RequestMethod.POST;
        request.authToken = "YOUR_ADX_AUTH_TOKEN";
        request.callback = new ResponseCallback() {
            @Override
            public void onFailure(Exception exception) {
                String error = exception.getLocalizedMessage();
                AdLogger.networkLog.logDebug(String.format("zone_info request failed: %s", error));
                appConfig.parseErrorType(error);
                // The delay grows with retryCount: 30000 ms before the first retry, 60000 ms
                // before the second. After two retries the count is reset for the next request.
                if (retryCount < 2) {
                    Message message = retryHandler.obtainMessage(0, zoneId);
                    retryHandler.sendMessageDelayed(message, 30 * 1000L * (retryCount + 1));
                } else {
                    retryCount = 0;
                }
                // The callback gets null at once, even when a retry has been scheduled.
                finish(callback, null);
            }

            @Override
            public void onResponse(Response response) {
                // Any answer, even one with a failed code, resets the retry count.
                retryCount = 0;
                AdZoneInfo zone = null;
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    // Only a success code updates the map. Zones are merged in by id, so zones
                    // missing from this answer keep their earlier entry.
                    if (json.optInt("code", -1) == ApiCodes.Result.SUCCESS) {
                        JSONArray zones = new JSONObject(PayloadDecoder.decode(json.optString("data"))).optJSONArray("zones");
                        for (int i = 0; zones != null && i < zones.length(); i++) {
                            AdZoneInfo info = AdZoneInfo.fromJson(zones.getJSONObject(i));
                            adZoneInfos.put(info.zoneId, info);
                        }
                    }
                    // This reads the map even after a non-success code, so a zone cached earlier
                    // can still be returned.
                    zone = adZoneInfos.get(zoneId);
                } catch (Exception e) {
                    AdLogger.networkLog.logError(String.format("cannot parse zone_info: %s", e.getLocalizedMessage()));
                }
                finish(callback, zone);
            }
        };
        new HttpRequestTask(request).execute();
    }

    /**
     * The callback always runs through postTask on the main thread. A null callback is skipped.
     */
    private static void finish(final ApiCallback callback, final AdZoneInfo zone) {
        if (callback != null) {
            AdFactory.postTask(() -> callback.onResponse(zone));
        }
    }
}
