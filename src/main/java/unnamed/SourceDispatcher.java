package unnamed;

/**
 * Holds the Callback type and declares no state or behaviour.
 */
public class SourceDispatcher {
    public interface Callback {
    }
}
