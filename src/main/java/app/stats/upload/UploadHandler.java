package app.stats.upload;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import org.json.JSONObject;

import app.stat.Priority;

/**
 * UploadManager's background thread: queues posted events (1 common, 2 now, 3 lazy) and on 10 lets
 * each uploader schedule its next batch. After failed sends the check waits 30 s more per failure.
 */
public class UploadHandler extends Handler {

    private static final long RETRY_STEP = 30 * 1000;

    private final UploadManager manager;

    public UploadHandler(UploadManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // For messages 1 to 3, msg.obj must be a JSONObject.
                manager.report(Priority.common, (JSONObject) msg.obj);
                break;
            case 2:
                manager.report(Priority.now, (JSONObject) msg.obj);
                break;
            case 3:
                manager.report(Priority.lazy, (JSONObject) msg.obj);
                break;
            case 10:
                check();
                break;
            default:
                break;
        }
    }

    private void check() {
        UploadInterval interval = manager.getUploadInterval();
        // With the last failure at 100000 ms and 2 failures, the check waits until 160000 ms
        // elapsedRealtime.
        long wait = interval.lastCheckTime + interval.retryCount * RETRY_STEP - SystemClock.elapsedRealtime();
        if (wait > 0) {
            // Drops any pending check before posting again, so only one delayed check is queued.
            removeMessages(10);
            sendEmptyMessageDelayed(10, wait);
            return;
        }
        // Each uploader then schedules its own batch on this handler's thread.
        manager.getNowTask().check(this);
        manager.getCommonTask().check(this);
        manager.getLazyTask().check(this);
    }
}
