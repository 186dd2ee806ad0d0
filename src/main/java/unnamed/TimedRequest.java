package unnamed;

import app.stat.Priority;
import app.stat.Sdk;
import app.stats.upload.UploadManager;

public class TimedRequest extends BaseStatEvent<TimedRequest> {

    protected TimedRequest() {
        super(0, null);
    }

    public long startTime;
    public Stopwatch timer;

    public boolean isActive;

    public final void submit(final Priority priority) {
        if (isEnabled()) {
            // Without a started timer one is made here, so the recorded duration is near zero.
            if (timer == null) {
                timer = new Stopwatch(null);
            }
            put("event_duration", timer.getElapsed());

            prepare();

            // A null priority goes to dispatch; a priority matching none of the branches is not
            // uploaded.
            if (priority == null) {
                UploadManager.instance.dispatch(this);
            } else if (priority == Priority.common) {
                UploadManager.instance.postCommon(this);
            } else if (priority == Priority.now) {
                UploadManager.instance.postNow(this);
            } else if (priority == Priority.lazy) {
                UploadManager.instance.postLazy(this);
            }
        }
        // These run even when the event is disabled, so a submitted event is always detached and
        // marked recycled.
        Sdk.instance.removeCallback(this);

        recycled = true;
    }

}
