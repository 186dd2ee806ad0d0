package unnamed;

import org.json.JSONObject;

/**
 * Hears the stat events of the types and names it accepts (AnalyticsDispatcher).
 */
public interface AnalyticsListener {

    /**
     * An event reaches this listener only when this returns true for its type and name.
     */
    boolean accepts(int type, String name);

    void handleEvent(BaseStatEvent<?> event);

    void onEvent(BaseStatEvent<?> event);

    void onAdItem(QueuedEvent item, JSONObject payload);
}
