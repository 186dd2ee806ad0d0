package unnamed;

import android.app.PendingIntent;
import android.content.Context;

import schedule.schedule.schedule.schedule.ScheduleType;

/**
 * A task that AlarmTaskManager runs at its trigger time, then again every interval.
 */
public class AlarmTask {
    protected Context context;
    private String eventName;
    private String configKey;
    private long triggerTime;
    private long interval;
    /**
     * -1 means no hour of day is set; nothing here sets one.
     */
    private int hourOfDay = -1;
    private ScheduleType type = ScheduleType.INTERVAL;
    private boolean cancelled;
    private PendingIntent pendingIntent;

    public AlarmTask(Context context) {
        this.context = context;
    }

    /**
     * Subclasses do the work here; the base does nothing.
     */
    public void onTrigger() {
    }

    protected void onFirstSchedule() {
    }

    public void execute() {
        onTrigger();
    }

    public String getKey() {
        // The key joins the two parts with no separator, so "ab"+"c" and "a"+"bc" collide, and a
        // null part shows as "null".
        return eventName + configKey;
    }

    public String getAction() {
        // The action is the package name, ".alarm." and the key, so each key gets its own action.
        return context.getPackageName() + ".alarm." + getKey();
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public long getTriggerTime() {
        return triggerTime;
    }

    public void setTriggerTime(long triggerTime) {
        this.triggerTime = triggerTime;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public int getHourOfDay() {
        return hourOfDay;
    }

    public ScheduleType getType() {
        return type;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public void setPendingIntent(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    public void release() {
        // Drops only the pending intent; the cancelled flag and times stay.
        pendingIntent = null;
    }
}
