package unnamed;

import com.android.milliam.analy.Analytics;

/**
 * Gives the tracker that revenue and value events are logged to.
 */
public class AnalyticsProvider {

    private static AnalyticsProvider instance;
    private AnalyticsLogger tracker;

    public static synchronized AnalyticsProvider getInstance() {
        if (instance == null) {
            instance = new AnalyticsProvider();
        }
        return instance;
    }

    public synchronized AnalyticsLogger getTracker() {
        // Made on first use, so the stat config is fetched once, at the first call.
        if (tracker == null) {
            tracker = new AnalyticsLogger(Analytics.getInstance().getConfig());
        }
        return tracker;
    }
}
