package unnamed;

import com.android.milliam.utils.PrefsRegistry;
import com.android.milliam.utils.SharedPrefs;

/**
 * Counts the clicks and displays of MAX full-screen ads served by the two networks it watches,
 * per placement.
 */
public class AdTracker {
    public static final String PRIMARY_TYPE = "AppLovin";
    public static final String SECONDARY_TYPE = "AppLovinExchange";
    private static final AdTracker instance = new AdTracker();

    public static AdTracker getInstance() {
        return instance;
    }

    private void count(String kind, String placementId, String network) {
        SharedPrefs prefs = PrefsRegistry.getPrefs(AdManager.getInstance().getContext(), "ad_tracker");
        String key = kind + "_" + placementId + "_" + network;
        prefs.putInt(key, prefs.getInt(key, 0) + 1);
    }

    public void track(String placementId, String network) {
        count("click", placementId, network);
    }

    public void report(String placementId, String network) {
        count("display", placementId, network);
    }
}
