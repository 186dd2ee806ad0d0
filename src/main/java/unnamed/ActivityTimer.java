package unnamed;

import app.stat.Priority;
import app.stat.Sdk;
import app.stats.upload.UploadManager;

import com.android.milliam.analy.StringDecoder;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

public class ActivityTimer extends TimedRequest {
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
            timer.sendRecord(Priority.common);
        }
    }

    public static void stopTracking(ActivityTimer timer) {
        if (timer.started) {
            return;
        } else {
            timer.endTime = System.currentTimeMillis();
            timer.sendRecord(Priority.now);
        }
    }

    public static void pauseTracking(ActivityTimer timer) {
        if (timer.started) {
            return;
        } else {
            timer.endTime = System.currentTimeMillis();
            timer.sendRecord(Priority.lazy);
        }
    }

    private void sendRecord(Priority priority) {
        if (isEnabled()) {
            put(StringDecoder.decode(""), getDuration());
            if (started) {
                if (hasReferrer)
                    put(StringDecoder.decode(""), activityName);
                if (hasPageName) {
                    put(StringDecoder.decode(""), pageName);
                    put(StringDecoder.decode(""), referrer);
                }
                if (hasDuration)
                    put(StringDecoder.decode(""), endTime - startTime);
            }

            prepare();
            if (priority == null) {
                UploadManager.instance.dispatch(this);
            } else
                if (priority == Priority.common) {
                    UploadManager.instance.postCommon(this);
                } else if (priority == Priority.now) {
                    UploadManager.instance.postNow(this);
                } else if (priority == Priority.lazy) {
                    UploadManager.instance.postLazy(this);
                }
        }
        Sdk.instance.removeCallback(this);
        recycled = true;
    }

    protected ActivityTimer() {
        super();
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
