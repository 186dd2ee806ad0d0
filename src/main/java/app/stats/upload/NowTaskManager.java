package app.stats.upload;

import android.content.Context;
import android.os.Handler;

import unnamed.CachedEventLoader;

/**
 * Uploader of the now queue.
 */
public class DefaultUploader extends CachedEventLoader {

    public DefaultUploader(Context context, UploadManager uploaderMgr) {
        super(context, uploaderMgr);
    }

    public void check(Handler handler) {
        schedule(handler, getNextDelay(), this::loadPendingBatch);
    }
}
