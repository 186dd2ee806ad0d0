/*
 * Uploader for the lazy queue: it delays sending by the configured lazy interval and records when
 * a lazy batch last succeeded.
 */
package app.stats.upload;

import android.content.Context;

import java.util.List;

import com.eventqueue.core.model.QueueType;

import unnamed.QueuedEvent;

public class LazyTaskManager extends EventUploader {

    public LazyTaskManager(Context context, UploadManager uploaderMgr) {
        super(context, uploaderMgr);
    }

    /**
     * Lazy events go after lazyInterval, or at once past lazyMaxCacher of them.
     */
    @Override
    public long getDelay() {
        BatchConfig config = components.getBatchConfig();
        int pending = getEventQueue().sizeOf(QueueType.PRIORITY);
        // No pending events gives -1; e.g. 81 pending with lazyMaxCacher 80 gives 5000 ms, and 10
        // pending gives lazyInterval.
        return pending <= 0 ? -1L : pending > config.lazyMaxCacher ? 5000L : config.lazyInterval;
    }

    @Override
    public void onSendSuccess(List<QueuedEvent> events) {
        super.onSendSuccess(events);
        // Saves the success time in the shared prefs after the base class has handled the sent
        // events.
        components.prefs.edit().putLong("last_lazy_task_active_time", System.currentTimeMillis()).commit();
    }
}
