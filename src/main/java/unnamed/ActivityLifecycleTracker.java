package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;

import app.stat.Sdk;

import com.android.milliam.analy.Analytics;
import com.android.milliam.analy.AnalyticsStrings;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
class ActivityLifecycleTracker extends ScreenStateCallbacks {

    private boolean inForeground = false;
    private boolean pendingResume = false;
    private boolean ignoreNextStop = false;
    private int lastDayOfMonth = 0;
    private int activityCount = 0;

    ActivityLifecycleTracker(Sdk manager, DelayedTaskHandler handler) {
        super(manager, handler);
        this.lastDayOfMonth = Analytics.getInstance().getPrefs().getInt(AnalyticsStrings.decode(""), 0);
    }

    private ReportJob getAnalyticsRecord() {
        ReportJob record = Analytics.findEvent(511, AnalyticsStrings.decode(""));
        if (record == null) {
            record = Analytics.createEvent(511, AnalyticsStrings.decode(""));
        }
        return record;
    }

    private void checkDayChange() {
        Calendar now = new GregorianCalendar(TimeZone.getTimeZone(AnalyticsStrings.decode("")));
        now.setTimeInMillis(System.currentTimeMillis());
        int currentDay = now.get(Calendar.DAY_OF_MONTH);

        if (currentDay != lastDayOfMonth) {
            ReportJob tracker = Analytics.getEvent(511, AnalyticsStrings.decode(""));
            tracker.flush();
            lastDayOfMonth = currentDay;
            Analytics.getInstance().getPrefs().edit().putInt(AnalyticsStrings.decode(""), lastDayOfMonth).commit();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Analytics.getLifecycleRecorder().onDestroyed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Analytics.getLifecycleRecorder().onPaused(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (pendingResume && isScreenOn(activity)) {
            inForeground = true;
            getAnalyticsRecord().onSessionStart();
            taskHandler.cancel(213);
            checkDayChange();
        }
        if (inForeground) {
            pendingResume = false;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activityCount == 0 || !inForeground) {
            pendingResume = true;
        }
        if (ignoreNextStop) {
            ignoreNextStop = false;
            return;
        }
        if (activityCount < 0) {
            activityCount = 0;
        }
        ++activityCount;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity.isChangingConfigurations()) {
            ignoreNextStop = true;
            return;
        }
        --activityCount;
        if (activityCount == 0) {
            inForeground = false;
            getAnalyticsRecord().onSessionEnd();
            taskHandler.schedule(213, this);
        }
    }

    @Override
    public void release() {
    }
}
