package unnamed;

/**
 * Told when every loader of a load has finished.
 */
public interface ReadyCheck {
    void onLoadFinished();
}
