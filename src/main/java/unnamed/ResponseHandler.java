package unnamed;

/**
 * A task working on one request or response.
 *
 * @param <T> what the task works on
 */
public abstract class ResponseHandler<T> {
    /**
     * Set by the constructor; it is public, so any code may reassign it.
     */
    public T result;

    public ResponseHandler(T result) {
        this.result = result;
    }
}
