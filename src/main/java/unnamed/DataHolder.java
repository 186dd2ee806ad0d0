package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * The stat SDK's pending reports, recurring records and timed requests.
 */
public class DataHolder {

    /**
     * Vectors lock each call, so single adds and removes from different threads do not corrupt the
     * lists.
     */
    public List<ReportTask> reportTasks = new Vector<>();
    public List<ReportJob> reportJobs = new Vector<>();
    public List<TimedRequest> timedRequests = new Vector<>();

    public void onPaused(Activity activity) {
        submitLoads();
    }

    public void onDestroyed(Activity activity) {
        submitLoads();
    }

    /** A timed request ends when its page leaves the screen. */
    private void submitLoads() {
        // The loop runs over a copy, so the list may change during submit without breaking it.
        for (TimedRequest request : new ArrayList<>(timedRequests)) {
            request.submit(null);
        }
    }
}
