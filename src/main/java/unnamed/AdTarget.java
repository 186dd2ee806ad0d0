package unnamed;

/**
 * A loaded network ad that its wrapper plays and clears; show and release are the same steps
 * under the names AdWrapper uses.
 */
public interface AdTarget {
    void activate();

    void clear();

    /**
     * show and release only forward, so override activate and clear instead.
     */
    default void show() {
        activate();
    }

    default void release() {
        clear();
    }
}
