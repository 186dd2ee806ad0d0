package unnamed;

import android.content.Context;

import com.android.milliam.utils.PrefsRegistry;
import com.android.milliam.utils.SharedPrefs;
import com.android.milliam.utils.UsageTracker;

/**
 * How often and for how many days the app has been used: each process start counts a launch.
 */
public class AppUsageStats {
    private static final String LAUNCH_KEY = "launch_count";
    private static AppUsageStats instance;
    private final Context context;
    private final int launchCount;

    private AppUsageStats(Context context) {
        this.context = context.getApplicationContext();
        SharedPrefs prefs = PrefsRegistry.getPrefs(this.context);
        // Raised once per instance, and getInstance makes one per process: a stored 4 becomes 5 at
        // the next process start.
        launchCount = prefs.getInt(LAUNCH_KEY, 0) + 1;
        prefs.putInt(LAUNCH_KEY, launchCount);
    }

    public static synchronized AppUsageStats getInstance(Context context) {
        // Only the first caller's context is used.
        if (instance == null) instance = new AppUsageStats(context);
        return instance;
    }

    public int getLaunchCount() {
        return launchCount;
    }

    public int getActiveDays() {
        // Active days are counted up to the current time.
        return UsageTracker.getDays(context, System.currentTimeMillis());
    }
}
