package unnamed;

import org.json.JSONObject;

/**
 * Hears the stat events of the types and names it accepts (AnalyticsDispatcher).
 */
public interface AnalyticsListener {

    boolean accepts(int type, String name);

    void handleEvent(BaseRequest<?> event);

    void onEvent(BaseRequest<?> event);

    void onAdItem(QueuedEvent item, JSONObject payload);
}
