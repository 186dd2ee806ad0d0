package unnamed;

/**
 * A stat event as the game and the listeners see it (ReportTask).
 */
public interface TrackedEvent {

    /**
     * put returns a TrackedEvent, so calls can be chained.
     */
    TrackedEvent put(String name, String value);

    String getEventName();

    void send();

    void submit();
}
