package unnamed;

import android.content.Context;

import com.android.milliam.utils.DebugLog;

/**
 * With debug logging on, logs the device and the ad slots the app runs with.
 */
public class DebugReporter {
    private static final String TAG = "DebugReporter";

    public static void init(Context context) {
        DebugLog.logInfo(TAG, "device ", IdentifierUtil.getIdentifier(context));
        for (AdConfig2 slot : ConfigManager.getInstance().getAdConfigs().values()) {
            DebugLog.logInfo(TAG, "slot ", String.valueOf(slot.refreshInterval), " ", slot.toString());
        }
    }
}
