package unnamed;

import com.android.milliam.analy.Analytics;
import com.common.enum2.Style;

/**
 * The stat events of a network loader's steps (event type 216), each named "ad_" + the step.
 */
public class LoaderStatsReporter {
    static final int AD_LOAD_EVENT = 216;

    /**
     * Every event carries slot, style, unit and request; a null context gives slot 0 and an empty
     * request, and a null style gives an empty name.
     */
    private static ReportTask event(String step, AdContext context, Style style, String adUnitId) {
        // The step becomes the event name, e.g. "start" gives "ad_start".
        return Analytics.getInstance().newEvent(AD_LOAD_EVENT, "ad_" + step)
                .put("slot", context == null ? 0 : context.getId())
                .put("style", style == null ? "" : style.getName())
                .put("unit", adUnitId)
                .put("request", context == null ? "" : context.getRequestInfo());
    }

    /**
     * String.valueOf records a null ad as the text "null" rather than failing.
     */
    private static ReportTask withAd(ReportTask event, Object ad, long time, String requestInfo, String extra) {
        return event.put("ad", String.valueOf(ad)).put("time", time).put("request_info", requestInfo).put("extra", extra);
    }

    public static ReportTask trackStart(AdContext context, Style style, String adUnitId) {
        return event("start", context, style, adUnitId);
    }

    public static ReportTask trackResponse(AdContext context, Style style, String adUnitId, Object ad, long elapsed,
                                           String requestInfo, String extra) {
        return withAd(event("response", context, style, adUnitId), ad, elapsed, requestInfo, extra);
    }

    public static ReportTask trackFill(AdContext context, Style style, String adUnitId, long fillTime,
                                       String requestInfo, String extra, String customData, String adExtra) {
        // Fill has no ad object yet, so "ad" is always recorded as "null".
        return withAd(event("fill", context, style, adUnitId), null, fillTime, requestInfo, extra)
                .put("custom", customData).put("ad_extra", adExtra);
    }

    public static ReportTask trackLoaded(AdContext context, Style style, String adUnitId, Object ad, long loadTime,
                                         String requestInfo, String extra, String customData, String adExtra) {
        return withAd(event("loaded", context, style, adUnitId), ad, loadTime, requestInfo, extra)
                .put("custom", customData).put("ad_extra", adExtra);
    }

    public static ReportTask trackReady(AdContext context, Style style, String adUnitId, Object ad, long readyTime,
                                        String requestInfo, String extra, String customData, String adExtra,
                                        String networkInfo) {
        return withAd(event("ready", context, style, adUnitId), ad, readyTime, requestInfo, extra)
                .put("custom", customData).put("ad_extra", adExtra).put("network", networkInfo);
    }

    public static ReportTask trackImpression(AdContext context, Style style, String adUnitId, Object ad,
                                             long impressionTime, String requestInfo, String extra,
                                             String customData, String adExtra) {
        return withAd(event("impression", context, style, adUnitId), ad, impressionTime, requestInfo, extra)
                .put("custom", customData).put("ad_extra", adExtra);
    }

    public static ReportTask trackFinished(AdContext context, Style style, String adUnitId, Object ad, long readyTime,
                                           String requestInfo, String extra, String customData, String adExtra) {
        return withAd(event("finished", context, style, adUnitId), ad, readyTime, requestInfo, extra)
                .put("custom", customData).put("ad_extra", adExtra);
    }

    public static ReportTask trackError(AdContext context, Style style, String adUnitId, Object ad, long elapsed,
                                        String error) {
        // Errors carry no request info or extra; both are sent as empty strings.
        return withAd(event("error", context, style, adUnitId), ad, elapsed, "", "").put("error", error);
    }

    public static ReportTask trackLoadFailed(AdContext context, Style style, String adUnitId, Object ad, long elapsed,
                                             String error, String requestInfo, String extra) {
        return withAd(event("load_failed", context, style, adUnitId), ad, elapsed, requestInfo, extra).put("error", error);
    }

    /**
     * Unit id comes before style here, unlike the other methods; only the timeout is recorded
     * under "time".
     */
    public static ReportTask trackTimeout(AdContext context, String adUnitId, Style style, long timeoutMillis) {
        return event("timeout", context, style, adUnitId).put("time", timeoutMillis);
    }
}
