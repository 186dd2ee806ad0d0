package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.common.enum2.Style;

import java.util.Set;

/**
 * The settings of an engine's slot: its config, its key, the styles it takes, and where it runs.
 */
public class AdSettingsHolder implements ConfigProvider {
    final int key;
    final int slotId;
    final SlotConfig settings;
    final SlotConfig config;
    final SlotConfig adSettings;
    final Target target = new Target();
    final Location location = new Location();
    final ImpressionCounter impressionCounter = new ImpressionCounter();
    private Context context;
    Activity activity;

    static class Target {
        int primaryKey;
        Set<Style> allowedStyles;
        Set<Style> blockedStyles;
    }

    static class Location {
        int fallbackKey;
    }

    static class ImpressionCounter {
        int impressions;

        void addImpressions(int count) {
            impressions += count;
        }

        void setImpressions(int count) {
            impressions = count;
        }
    }

    AdSettingsHolder(SlotConfig config) {
        // The three config fields name one object, so a change made through any of them shows in
        // all three.
        this.settings = this.config = this.adSettings = config;
        // key and slotId hold the same slot id, and target.primaryKey and location.fallbackKey
        // start out as it too.
        this.key = this.slotId = config.slotId;
        target.primaryKey = key;
        target.allowedStyles = config.mainStyles;
        location.fallbackKey = key;
    }

    public void init(Context context) {
        // Keeps the application context rather than the one passed in, which may be an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public Context getContext() {
        return context;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
        update();
    }

    public void update() {
        // Takes a context from the activity only while init has set none; a later activity never
        // replaces it.
        if (context == null && activity != null) {
            init(activity);
        }
    }

    public boolean isEnabled() {
        return config.isEnabled();
    }

    public boolean isReady() {
        // Ready needs both an enabled config and a context from init or setActivity.
        return isEnabled() && context != null;
    }

    public boolean isNetworkReady() {
        // With no context yet, this reports no network instead of failing.
        ConnectivityManager cm = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Seconds between refreshes of a slot that refreshes by itself; 0 for none. */
    public int currentThreshold() {
        return config.autoRefresh ? config.pollInterval : 0;
    }

    public int getImpressionLimit() {
        return config.cacheSize;
    }
}
