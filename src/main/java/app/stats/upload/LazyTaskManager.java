package app.stats.upload;

import android.content.Context;

import java.util.List;

import unnamed.StatEvent;

public class LazyTaskManager extends EventUploader {

    public LazyTaskManager(Context context, UploadManager uploaderMgr) {
        super(context, uploaderMgr);
    }

    /**
     * Records the time of the last successful lazy upload after the base handling runs.
     */
    @Override
    public void onSendSuccess(List<StatEvent> events) {
        super.onSendSuccess(events);
        components.prefs.edit().putLong("last_lazy_task_active_time", System.currentTimeMillis()).commit();
    }
}
