package unnamed;

import app.stats.core.event.Priority;
import app.stats.core.event.Sdk;
import app.stats.upload.UploadManager;

public class LoadRequest extends BaseRequest<LoadRequest> {

    protected LoadRequest() {
        super(0, null);
    }

    public long startTime;
    public Stopwatch timer;

    public boolean isActive;

    public final void submit(final Priority priority) {
        Sdk sdk;
        if (isEnabled()) {
            if (timer == null) {
                timer = new Stopwatch(null);
            }
            put("event_duration", Long.valueOf(timer.getElapsed()));

            prepare();

            if (priority == null) {
                UploadManager.INSTANCE.upload(this);
            } else if (priority == Priority.common) {
                UploadManager.INSTANCE.uploadCommon(this);
            } else if (priority == Priority.now) {
                UploadManager.INSTANCE.uploadNow(this);
            } else if (priority == Priority.lazy) {
                UploadManager.INSTANCE.uploadLazy(this);
            }

            sdk = Sdk.INSTANCE;
        } else {
            sdk = Sdk.INSTANCE;
        }
        sdk.recycle(this);

        recycled = true;
    }

}
