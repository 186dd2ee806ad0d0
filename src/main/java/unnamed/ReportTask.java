package unnamed;

import app.stat.Sdk;
import app.stats.upload.UploadManager;

/**
 * A one-off stat event; report() routes it to the uploads and drops it from the SDK's pending list.
 */
public class ReportTask extends BaseStatEvent<ReportTask> implements TrackedEvent {

    public ReportTask(int taskId, String key) {
        super(taskId, key);
    }

    /**
     * send() and submit() both end here.
     */
    public void report() {
        prepare();
        UploadManager.instance.dispatch(this);
        // The event is dispatched even when Sdk.instance is null; only the removal needs it.
        if (Sdk.instance != null) {
            Sdk.instance.removeEvent(this);
        }
    }

    @Override
    public String getEventName() {
        return name;
    }

    @Override
    public void send() {
        report();
    }

    @Override
    public void submit() {
        report();
    }
}
