package app.stats.upload;

import android.content.Context;
import android.os.Handler;

import java.util.List;

import app.stat.AppComponents;
import app.stat.Sdk;
import unnamed.QueuedEvent;
import unnamed.EventBatchUploader;

/**
 * Uploader of the common queue (and, through LazyTaskManager, the lazy one).
 */
public class EventUploader extends EventBatchUploader {

    public AppComponents components;

    public EventUploader(Context context, UploadManager uploaderMgr) {
        super(context, uploaderMgr);
        // Read from the SDK instance, so Sdk must be initialised before this is built.
        components = Sdk.instance.config;
    }

    public void check(Handler handler) {
        schedule(handler, getDelay(), this::sendBatch);
    }

    /**
     * A successful load counts as a successful send, and onSendSuccess then runs the base class's
     * handling.
     */
    @Override
    public void onLoadSuccess(List<QueuedEvent> events) {
        onSendSuccess(events);
    }

    public void onSendSuccess(List<QueuedEvent> events) {
        super.onLoadSuccess(events);
    }
}
