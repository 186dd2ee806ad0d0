package app.stats.upload;

import android.content.Context;
import android.os.Handler;

import unnamed.CachedEventLoader;

/**
 * Uploader of the now queue.
 */
public class NowTaskManager extends CachedEventLoader {

    public NowTaskManager(Context context, UploadManager uploaderMgr) {
        super(context, uploaderMgr);
    }

    /**
     * Called from UploadHandler's check. The next batch loads after getNextDelay.
     */
    public void check(Handler handler) {
        schedule(handler, getNextDelay(), this::loadPendingBatch);
    }
}
