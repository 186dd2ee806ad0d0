package unnamed;

/**
 * Mirrors AdHandle, whose release matches onRelease here.
 */
public interface AdCallback {
    void onReady();

    void onRelease();
}
