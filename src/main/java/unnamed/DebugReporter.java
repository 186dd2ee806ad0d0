package unnamed;

import android.content.Context;

/**
 * The debug path's hook in AdSdkManager.init.
 */
public class DebugReporter {

    /**
     * The body is empty, so init has no effect for any context.
     */
    public static void init(Context context) {
    }
}
