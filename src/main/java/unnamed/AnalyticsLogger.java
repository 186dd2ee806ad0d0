package unnamed;

import android.os.Bundle;

import com.android.milliam.analy.AnalyticsConfig;
import com.android.milliam.analy.AnalyticsConstants;
import com.android.milliam.utils.DebugLog;

import org.json.JSONObject;

/**
 * Writes every stat event to the debug log while the config enables it.
 */
public class AnalyticsLogger implements AnalyticsListener {

    private final AnalyticsConfig config;

    public AnalyticsLogger(AnalyticsConfig config) {
        this.config = config;
    }

    @Override
    public boolean accepts(int type, String name) {
        return config == null || config.isEnabled();
    }

    @Override
    public void handleEvent(BaseRequest<?> event) {
        DebugLog.logDebug(AnalyticsConstants.LOG_TAG, "event " + event.toJson());
    }

    @Override
    public void onEvent(BaseRequest<?> event) {
        handleEvent(event);
    }

    @Override
    public void onAdItem(AdItem item, JSONObject payload) {
        DebugLog.logDebug(AnalyticsConstants.LOG_TAG, "queued " + payload);
    }

    public void logEvent(String name, Bundle params) {
        if (accepts(0, name)) {
            DebugLog.logDebug(AnalyticsConstants.LOG_TAG, name + " " + params);
        }
    }
}
