package unnamed;

import com.android.milliam.analy.Analytics;

import java.util.Map;

/**
 * The stat events of a slot's ad page (event type 217): loads, shows, clicks and closes with
 * the time since the step before, and the parameters the game hands in.
 */
public class AdStatsReporter {
    static final int AD_PAGE_EVENT = 217;

    private static ReportTask event(AdEngine engine, String action) {
        // Every event is named "ad_page_" plus the action, e.g. "ad_page_click", and carries the
        // slot id.
        return Analytics.getInstance().newEvent(AD_PAGE_EVENT, "ad_page_" + action).put("slot", engine.getSlotId());
    }

    private static void send(AdEngine engine, String action, long elapsed, AdSession session) {
        event(engine, action).put("elapsed", elapsed)
                .put("style", session == null ? "" : session.getStyle().getName()).send();
    }

    private static void send(AdEngine engine, String action, Map<String, Object> params) {
        ReportTask event = event(engine, action);
        // Null params still send the event, carrying only the slot.
        if (params != null) {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                // Values are sent as text, and a null value becomes the string "null".
                event.put(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        event.send();
    }

    public static void reportLoadStart(AdEngine engine) {
        // Load start and loaded carry no elapsed time.
        event(engine, "load_start").send();
    }

    public static void reportLoaded(AdEngine engine) {
        event(engine, "loaded").send();
    }

    public static void reportLoadError(AdEngine engine, long elapsed, AdEngineError error) {
        // A null error sends an empty message.
        event(engine, "load_error").put("elapsed", elapsed).put("error", error == null ? "" : error.getMessage()).send();
    }

    public static void reportShowStart(AdEngine engine, long elapsed, AdSession session) {
        send(engine, "show_start", elapsed, session);
    }

    public static void reportShowEvent(AdEngine engine, long elapsed, AdSession session) {
        send(engine, "show", elapsed, session);
    }

    public static void reportShown(AdEngine engine, long elapsed, AdSession session) {
        send(engine, "shown", elapsed, session);
    }

    public static void reportClose(AdEngine engine, long elapsed, AdSession session) {
        send(engine, "close", elapsed, session);
    }

    public static void reportClick(AdEngine engine, long elapsed, int kind, AdEngineError error) {
        event(engine, "click").put("elapsed", elapsed).put("kind", kind)
                .put("error", error == null ? "" : error.getMessage()).send();
    }

    public static void reportParams(AdEngine engine, Map<String, Object> params) {
        send(engine, "params", params);
    }

    public static void reportExtras(AdEngine engine, Map<String, Object> extras) {
        send(engine, "extras", extras);
    }
}
