package unnamed;

import tracking.tracking.tracking.tracking.TrackAction;
import com.android.milliam.analy.EventManager;
import com.android.milliam.analy.StringDecoder;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

public class ActivityTimer extends AnalyticsEvent<ActivityTimer> {
    private int activityHash;
    private boolean hasReferrer;
    private String referrer;

    private boolean hasPageName;
    private String pageName;
    private String activityName;
    private long startTime;

    private long endTime; // 时间戳
    private boolean hasDuration;
    private Stopwatch timer;

    private TimeUnit timeUnit;

    private boolean started;

    private Stopwatch getTimer() {
        if (timer == null) {
            timer = new Stopwatch(timeUnit);
        }
        return timer;

    }

    public static void startTracking(ActivityTimer timer) {
        if (timer.started) {
            return;
        } else {
            timer.endTime = System.currentTimeMillis();
            timer.sendRecord(TrackAction.START);
        }
    }

    public static void stopTracking(ActivityTimer timer) {
        if (timer.started) {
            return;
        } else {
            timer.endTime = System.currentTimeMillis();
            timer.sendRecord(TrackAction.STOP);
        }
    }

    public static void pauseTracking(ActivityTimer timer) {
        if (timer.started) {
            return;
        } else {
            timer.endTime = System.currentTimeMillis();
            timer.sendRecord(TrackAction.PAUSE);
        }
    }

    private void sendRecord(TrackAction path) {
        if (isTracking()) {
            putParam(StringDecoder.decode(""), getDuration());
            if (started) {
                if (hasReferrer)
                    putParam(StringDecoder.decode(""), activityName);
                if (hasPageName) {
                    putParam(StringDecoder.decode(""), pageName);
                    putParam(StringDecoder.decode(""), referrer);
                }
                if (hasDuration)
                    putParam(StringDecoder.decode(""), endTime - startTime);
            }

            prepare();
            if (path == null) {
                TrackingDispatcher.getInstance().onFinish(this);
            } else
                if (path == TrackAction.START) {
                    TrackingDispatcher.getInstance().onStart(this);
                } else if (path == TrackAction.STOP) {
                    TrackingDispatcher.getInstance().onStop(this);
                } else if (path == TrackAction.PAUSE) {
                    TrackingDispatcher.getInstance().onPause(this);
                }
        }
        EventManager.getInstance().removeEvent(this);
        setDone(true);
    }

    protected ActivityTimer() {
        super(0, null);
    }

    public boolean isSameActivity(int activityHash) {
        return this.activityHash == activityHash;
    }

    public void onActivityPaused(Activity activity) {
        if (isSameActivity(activity.hashCode()) && started)
            resetTimer();
    }

    private void resetTimer() {
        getTimer().reset();
    }

    public long getDuration() {
        return getTimer().getElapsed();
    }

    public void onBackground() {
        if (!started) {
            endTime = System.currentTimeMillis();
            sendRecord(null);
        }
    }


    public void onActivityResumed(Activity activity) {
        if (isSameActivity(activity.hashCode()) && started) {
            endTime = System.currentTimeMillis();
            sendRecord(null);

        }
    }
}
