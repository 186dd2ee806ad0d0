package unnamed;

/**
 * Told when every loader of a load has finished.
 */
public interface LoadFinishedListener {
    /**
     * Carries no result, only the fact that the load is over.
     */
    void onLoadFinished();
}
