package unnamed;

import android.content.Context;

import unnamed.AlarmTaskManager;
import com.android.milliam.utils.SharedPrefs;

public abstract class ThrottledTracker extends AlarmTask {
    SharedPrefs prefs;

    public ThrottledTracker(Context context, SharedPrefs prefs) {
        super(context);
        this.prefs = prefs;
    }

    public void trackWithInterval(String eventName, long interval, String lastTimeKey, String configKey) {
        AlarmTaskManager aManager = AlarmTaskManager.getInstance(context);
        setEventName(eventName);
        long curr = System.currentTimeMillis();
        long scheduledTs;
        long lastTs = prefs.getLong(lastTimeKey, 0);
        // Next run is one interval after the last recorded time, but never in the past.
        if (lastTs == 0) {
            scheduledTs = curr;
            onFirstSchedule();
            scheduledTs += interval;
        } else {
            scheduledTs = lastTs;
            scheduledTs += interval;
            if (scheduledTs < curr) {
                scheduledTs = curr;
            }
        }
        setTriggerTime(scheduledTs);
        setInterval(interval);
        setConfigKey(configKey);
        aManager.schedule(this);
    }
}
