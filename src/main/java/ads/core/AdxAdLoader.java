/*
 * Requests ads for a zone from an ad exchange server over HTTP POST, retries failed requests on
 * the main thread, and caches returned ads both per zone and per impression id. requestAd builds
 * the bid request body and a Bundle of tracking fields, sends the request and reports an "ad_req"
 * event. Its callback either caches each parsed ad through cacheAd, or reports a load failure
 * through reportEvent and schedules a retry via retryHandler. retryCount is one counter shared by
 * every zone and callback; it is reset on any response and after the last retry.
 */
package ads.core;

import app.ad.flow.AdFactory;
import app.ad.sdk.net.AdxRequestConfig;
import app.ad.sdk.net.AdxRequest;
import app.ad.sdk.net.AdxResponse;
import app.ad.sdk.net.ApiCodes;
import app.ad.sdk.net.RequestMethod;
import app.ad.sdk.net.ResponseCallback;
import app.ad.sdk.model.AdData;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.gallafen.android.sdk.AdFormat;
import com.gallafen.android.sdk.PanguAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdErrors;
import unnamed.AdZoneInfo;
import unnamed.AdxResponseTask;
import unnamed.BidRequest;
import unnamed.HttpRequestTask;
import unnamed.StatusCode;

public class AdxAdLoader implements AdLoaderApi {

    /**
     * Ads per zone id in arrival order; cacheAd appends here and getCachedAd scans from the front.
     */
    public Map<String, List<AdData>> adsByZone = new HashMap<>();

    /**
     * Latest ad for each impression id; a later ad with the same impId replaces the earlier one.
     */
    public Map<String, AdData> adsByImpId = new HashMap<>();

    /**
     * Retries already made in the current chain; requestAd copies it into "req_index", so a first
     * attempt reports 0.
     */
    public int retryCount = 0;
    /**
     * Runs retries on the main looper; a message with what 0 carries the zone id in obj. Trace:
     * the first failure posts after 30 s, the handler raises the count to 1 and requests again;
     * the second failure posts after 60 s and the count becomes 2; a third failure resets the
     * count to 0 and stops, so a chain gets at most two retries.
     */
    public Handler retryHandler =  new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 0: {
                    String zoneId = (String) msg.obj;
                    // Exceptions thrown while starting the retried request are dropped.
                    if (retryCount < 2) {
                        try {
                            retryCount ++;
                            requestAd(zoneId);
                        } catch (Exception ignored) {
                        }
                    }
                    break;
                }
                default: {
                }
            }
        }
    };

    /**
     * Works on a copy so the shared request bundle gets no elapsed_time, then hands the time since
     * startTime and the error to the event sink as a load failure; the loader argument is not
     * read.
     */
    public static void reportEvent(AdxAdLoader loader, String zoneId, Bundle bundle, long startTime, StatusCode error) {
        Bundle newBundle = new Bundle(bundle);
        newBundle.putLong("elapsed_time", System.currentTimeMillis() - startTime);
        ((EventTracker) AdFactory.getEventSink()).onAdLoadFailed(zoneId, null, newBundle, error);
    }

    public void requestAd(String zoneId) {
        // 同一次请求时，广告信息
        String requestId = "r" + UUID.randomUUID() + "-" + System.currentTimeMillis();
        // Both ids join a random UUID and the current time, prefixed "r" or "i"; the same values
        // go into the bid request, the tracking bundle and the response task.
        String impId = "i" + UUID.randomUUID() + "-" + System.currentTimeMillis();
        final Bundle bundle = new Bundle();
        bundle.putString("zone_id", zoneId);
        bundle.putString("request_id", requestId);
        bundle.putString("imp_id", impId);
        JSONObject jsonObject;
        // If building the JSON fails, the body is left null and the request is still sent.
        try {
            jsonObject = new JSONObject();
            BidRequest bidRequest = new BidRequest(zoneId, requestId, impId);
            jsonObject.put("ad_request", bidRequest.toJson());
            jsonObject.put("ssp_id", "1001");
        } catch (JSONException ignored) {
            jsonObject = null;
        }
        // Every elapsed_time reported for this attempt is measured from this moment.
        final long startTime = System.currentTimeMillis();
        final AppConfig.ApiData apiData = ((AppConfig) AdFactory.getAppConfig()).buildApiData(2);
        String url = apiData.url;
        bundle.putString("req_address", url);
        bundle.putInt("req_index", retryCount);
        bundle.putInt("http_dns_available", apiData.httpDnsAvailable ? 1 : 0);
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onFailure(Exception exception) {
                String error = exception.getLocalizedMessage();
                AdLogger.networkLog.logDebug(String.format("adx server response failed: %s", error));
                ((AppConfig)AdFactory.getAppConfig()).parseErrorType(error);
                // "ad_resp_fail" carries the mapped error code and message; reportEvent then
                // reports the same failure to the event sink.
                Bundle reportBundle = new Bundle(bundle);
                long elapse = System.currentTimeMillis() - startTime;
                reportBundle.putLong("elapsed_time", elapse);
                StatusCode status = AdErrors.fromMessage(error);
                reportBundle.putInt("error_code", status.getCode());
                reportBundle.putString("msg", status.getMessage());
                ((AdEventReporter) AdFactory.getEventReporter()).trackEvent("ad_resp_fail", reportBundle);
                reportEvent(AdxAdLoader.this, zoneId, bundle, startTime, AdErrors.fromMessage(error));
                boolean noDelay = false;
                // A null message becomes an empty string so the checks below do not throw; an SSL
                // handshake timeout or an unresolved host retries at once instead of waiting.
                String lowerError = error == null ? "" : error.toLowerCase();
                if ("ssl handshake timed out".equals(lowerError)  || lowerError.startsWith("unable to resolve host")) {
                    noDelay = true;
                }
                // After two retries the chain ends and the counter is cleared for the next
                // request.
                if (retryCount >= 2) {
                    retryCount = 0;
                    return;
                }
                int newRetryCount = retryCount + 1;
                // Delay grows linearly: 30 000 ms before retry 1, 60 000 ms before retry 2, or 0
                // when noDelay.
                long delayTime = noDelay ? 0 : 30 * 1000 * newRetryCount;
                AdLogger.networkLog.logDebug(String.format("adx req will start %d retry in %d second...", newRetryCount, delayTime / 1000));
                Message message = new Message();
                message.what = 0;
                message.obj = zoneId;
                retryHandler.sendMessageDelayed(message, delayTime);
            }

            @Override
            public void onResponse(Response response) {
                // Any response that reaches here clears the retry count and is tracked as
                // "ad_resp_suc" before its content is parsed.
                retryCount = 0;
                Bundle b = new Bundle(bundle);
                long e = System.currentTimeMillis() - startTime;
                b.putLong("elapsed_time", e);
                ((AdEventReporter) AdFactory.getEventReporter()).trackEvent("ad_resp_suc", b);
                try {
                    String data = response.body().string();
                    AdLogger.networkLog.logDebug(String.format("adx response onSuccess: %s", data));
                    AdxResponse adxResponse = new AdxResponse();
                    adxResponse.body = data;
                    AdxResponseTask adxResponseTask = new AdxResponseTask(adxResponse);
                    adxResponseTask.requestTime = startTime;
                    adxResponseTask.requestId = requestId;
                    // parseResponse fills the code, message, payload and description of
                    // adxResponse that are read below.
                    adxResponseTask.parseResponse();
                    // A non-success result code is reported as a load failure with the server's
                    // message, and nothing is cached.
                    if (adxResponse.code != ApiCodes.Result.SUCCESS) {
                        reportEvent(AdxAdLoader.this, zoneId, bundle, startTime, AdErrors.fromCode(adxResponse.code, adxResponse.message));
                        return;
                    }
                    // The payload is cast to a list of ads without a check; a null payload is
                    // reported using the response description.
                    List<AdData> ads = (List<AdData>) adxResponse.payload;
                    if (ads == null) {
                        reportEvent(AdxAdLoader.this, zoneId, bundle, startTime, AdErrors.fromMessage(adxResponse.description));
                        return;
                    }
                    for (AdData ad : ads) {
                        cacheAd(ad);
                    }
                } catch (Exception e1) {
                    // Any failure reading or parsing the body, including a failed cast, is
                    // reported with the exception message and logged.
                    e1.printStackTrace();
                    reportEvent(AdxAdLoader.this, zoneId, bundle, startTime, AdErrors.fromMessage(e1.getLocalizedMessage()));
                    AdLogger.adLog.logError(String.format("cannot parse data received from adx server, error:%s", e1.getLocalizedMessage()));
                }
            }
        };
        AdxRequest adxRequest = new AdxRequest();
        adxRequest.url = url;
        adxRequest.config = AdxRequestConfig.DEFAULT;
        adxRequest.body = jsonObject;
        adxRequest.method = RequestMethod.POST;
        adxRequest.authToken = "YOUR_ADX_AUTH_TOKEN";
        adxRequest.callback = callback;
        HttpRequestTask task = new HttpRequestTask(adxRequest);
        task.execute();
        Bundle requestBundle = new Bundle(bundle);
        AdEventReporter requestReporter = (AdEventReporter) AdFactory.getEventReporter();
        requestBundle.putString("zone_id", zoneId);
        AdZoneInfo zoneInfo = AdFactory.getSspConfigManager().adZoneInfos.get(zoneId);
        // Bid floor, currency, video and banner JSON and ad format are added only for zones the
        // SSP config manager knows; a missing video or banner is sent as an empty string.
        if (zoneInfo != null) {
            requestBundle.putDouble("bid_floor", zoneInfo.bidFloor.price);
            requestBundle.putString("bid_floor_cur", zoneInfo.bidFloor.currency);
            AdZoneInfo.Video video = zoneInfo.video;
            requestBundle.putString("video_obj", video != null ? video.json.toString() : "");
            AdZoneInfo.Banner banner = zoneInfo.banner;
            requestBundle.putString("banner_obj", banner != null ? banner.json.toString() : "");
            requestBundle.putInt("ad_type", zoneInfo.adFormat.getValue());
        }
        requestReporter.trackEvent("ad_req", requestBundle);
    }

    /**
     * Returns the first ad for the zone that has an implementation and is either not of
     * TARGET_FORMAT or already has a creative, leaving it in the cache; null when the zone has no
     * ads or none qualify.
     */
    public AdData getCachedAd(String zoneId) {
        List<AdData> ads = adsByZone.get(zoneId);
        if (ads == null || adsByZone.size() == 0 || ads.size() == 0) {
            return null;
        }
        for (AdData ad : ads) {
            PanguAd panguAd= ad.adImpl;
            if (panguAd == null) {
                continue;
            }
            AdFormat format =  panguAd.getFormat();
            if (format != AdFormat.TARGET_FORMAT || ad.creative != null) {
                return ad;
            }
        }
        return null;
    }

    /**
     * Stores one ad under its zone and its impression id and notifies the event sink; null is
     * ignored.
     */
    public void cacheAd(AdData adData) {
        if (adData == null) {
            return;
        }
        String zoneId = adData.zoneId;
        List<AdData> ads = adsByZone.get(zoneId);
        if (ads == null) {
            ads = new ArrayList<>();
            adsByZone.put(zoneId, ads);
        }
        // An equal ad already in the list is removed first, so caching it again moves it to the
        // end instead of adding a duplicate.
        if (ads.contains(adData)) {
            ads.remove(adData);
        }
        ads.add(adData);
        adsByZone.put(adData.zoneId, ads);
        adsByImpId.put(adData.impId, adData);
        AdLogger.adLog.logDebug(String.format("new ad responsed from adx server for zone[%s] - ad info: %s", adData.zoneId, adData.toString()));
        ((EventTracker) AdFactory.getEventSink()).onAdInfo(zoneId, adData);
    }
}
