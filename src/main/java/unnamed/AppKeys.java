package unnamed;

import android.content.Context;

/**
 * The app's context for the network SDKs.
 */
public class AppKeys {
    public static Context getAppContext() {
        return AdManager.getInstance().getContext();
    }
}
