package unnamed;

public interface Transition<R> {
    /**
     * Returns a boolean to the caller; ViewAdapter declares no methods.
     */
    boolean transition(R current, ViewAdapter adapter);

    interface ViewAdapter {
    }
}
