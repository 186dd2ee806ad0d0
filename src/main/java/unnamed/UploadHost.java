package unnamed;

import java.util.List;

/**
 * Owner of the uploaders (UploadManager): gives them the queue and hears how each batch went.
 */
public interface UploadHost {

    /**
     * Success and failure each come as a per-batch call with the items and a call without them.
     */
    EventQueueStore getEventQueueStore();

    void onEventsUploaded(List<QueuedEvent> items);

    void onUploadSucceeded();

    void onEventsFailed(List<QueuedEvent> items);

    void onUploadFailed();

    void onUploadCompleted(boolean success);
}
