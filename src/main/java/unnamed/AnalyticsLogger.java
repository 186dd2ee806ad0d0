package unnamed;

import android.os.Bundle;

import com.android.milliam.analy.AnalyticsConfig;

import org.json.JSONObject;

/**
 * The stat SDK's debug listener: it takes every event while the config enables it.
 */
public class AnalyticsLogger implements AnalyticsListener {

    private final AnalyticsConfig config;

    public AnalyticsLogger(AnalyticsConfig config) {
        this.config = config;
    }

    @Override
    public boolean accepts(int type, String name) {
        // With no config every event is accepted; otherwise type and name are ignored and the
        // config's enabled flag decides.
        return config == null || config.isEnabled();
    }

    @Override
    public void handleEvent(BaseStatEvent<?> event) {
    }

    @Override
    public void onEvent(BaseStatEvent<?> event) {
        // Forwards to handleEvent, which does nothing here; override handleEvent to log.
        handleEvent(event);
    }

    @Override
    public void onAdItem(QueuedEvent item, JSONObject payload) {
    }

    public void logEvent(String name, Bundle params) {
    }
}
