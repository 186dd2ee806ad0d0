package app.ad.flow;

import android.content.Context;

import com.android.milliam.utils.NetworkUtils;
import com.android.milliam.utils.ProcessUtils;

import unnamed.AppContext;

/**
 * Shared services of the ad SDK: its app context, and the device helpers from utils.
 */
public class AdFactory {

    private static AppContext appContext;

    public static synchronized AppContext getAppContext() {
        if (appContext == null) {
            appContext = new AppContext();
        }
        return appContext;
    }

    public static int getConnectionType(Context context) {
        return NetworkUtils.getNetworkType(context);
    }

    public static String getProcessName(Context context) {
        return ProcessUtils.getCurrentProcessName(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
