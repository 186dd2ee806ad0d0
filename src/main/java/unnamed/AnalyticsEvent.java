package unnamed;

/**
 * A stat event as an error policy sees it: its type code and its settings.
 */
public interface AnalyticsEvent {
    /**
     * The type code a policy matches on, next to the settings in getStore.
     */
    int getCode();

    KeyValueStore getStore();
}
