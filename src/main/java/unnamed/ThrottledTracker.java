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

    public void trackWithInterval(String event_name, long interval, String lastTimeK, String remoteCfg) {
        AlarmTaskManager aManager = AlarmTaskManager.getInstance(context);
        setEventName(event_name);
        long curr = System.currentTimeMillis();
        long scheduledTs;
        long lastTs = prefs.getLong(lastTimeK, 0);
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
        setConfigKey(remoteCfg);
        aManager.schedule(this);
    }
}
