package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;

import app.alive.ActivityFilter;
import app.stat.Sdk;

import com.android.milliam.analy.Analytics;
import com.android.milliam.analy.StringDecoder;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
class ForegroundTracker extends ScreenStateCallbacks {
    private ActivityFilter activityFilter;
    private int startedActivityCount = 0;
    private boolean configChanging = false;
    private boolean shouldCheckOnResume = false;
    private boolean sessionActive = false;
    private long lastBackgroundTime = 0;
    private int cachedIntervalMs = -1;
    public ForegroundTracker(Sdk statSdk, DelayedTaskHandler handler) {
        super(statSdk, handler);
    }

    private ActivityFilter getActivityFilter() {
        if (activityFilter == null) {
            activityFilter = Analytics.getInstance().getActivityFilter();
        }

        if (activityFilter == null) {
            activityFilter = new ActivityFilter() {
                @Override
                public boolean isLauncherActivity(Activity activity) {
                    return false;
                }

                @Override
                public boolean isDeclaredActivity(Activity activity) {
                    return true;
                }
            };
        }

        return activityFilter;
    }

    private int getCheckIntervalMs() {
        if (cachedIntervalMs >= 0) {
            return cachedIntervalMs;
        }
        // the configured value is in seconds
        return (cachedIntervalMs = Math.max(0, Analytics
                .getInstance().getConfig()
                .getInt(
                        StringDecoder.decode(""),
                        30)) * 1000);
    }

    private ReportJob getPlacement() {
        ReportJob plc = Analytics
                .findEvent(511,
                        StringDecoder.decode(""));
        if (plc == null) {
            plc = Analytics
                    .createEvent(
                            511,
                            StringDecoder.decode(""));
        }
        return plc;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (getActivityFilter().isLauncherActivity(activity)) {
            Analytics.getEvent(511,
                    StringDecoder.decode("")).record();
        }
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        // check activity filter;
        if (!shouldTrack(activity)) {
            return;
        }

        if (shouldCheckOnResume && isScreenOn(activity)) {
            sessionActive = true;

            getPlacement().onSessionStart();

            taskHandler.cancel(657);
            Analytics.getSession().start();

            Analytics.getNamedEvent(StringDecoder.decode("")).record();

            long lastDay = lastBackgroundTime / DateUtils.DAY_IN_MILLIS;
            long today = System.currentTimeMillis() / DateUtils.DAY_IN_MILLIS;

            // long enough in background, or a new day started
            if (Math.abs(System.currentTimeMillis() - lastBackgroundTime) >= getCheckIntervalMs()
                    || lastDay != today) {
                Analytics.getNamedEvent(StringDecoder.decode("")).record();
            }
        }

        if (sessionActive) {
            shouldCheckOnResume = false;
        }

    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (shouldTrack(activity)) {
            if (startedActivityCount == 0 || !sessionActive) {
                shouldCheckOnResume = true;
            }

            // a restart caused by a configuration change is not counted again
            if (configChanging) {
                configChanging = false;
                return;
            }
            if (startedActivityCount < 0) {
                startedActivityCount = 0;
            }
            startedActivityCount += 1;
        }
    }


    @Override
    public void onActivityStopped(Activity activity) {
        if (shouldTrack(activity)) {
            if (activity.isChangingConfigurations()) {
                configChanging = true;
                return;
            }

            startedActivityCount -= 1;
            if (startedActivityCount == 0) {
                // no tracked activity is started any more
                sessionActive = false;

                getPlacement().onSessionEnd();

                taskHandler.schedule(657, this);
                Analytics.getSession().stop();

                lastBackgroundTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void onSessionTick() {
        getPlacement().onTick();
    }

    boolean shouldTrack(Activity activity) {
        return getActivityFilter().isDeclaredActivity(activity);
    }
}
