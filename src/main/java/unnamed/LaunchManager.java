package unnamed;

import android.app.Activity;

/**
 * Whether the game has asked for its launch to start.
 */
public class LaunchManager {
    private static final LaunchManager instance = new LaunchManager();
    private boolean started;

    public static LaunchManager getInstance() {
        return instance;
    }

    public void start(Activity activity) {
        // Passing null resets started to false rather than leaving it set.
        started = activity != null;
    }

    public boolean isStarted() {
        return started;
    }
}
