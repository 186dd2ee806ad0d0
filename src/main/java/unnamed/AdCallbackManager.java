package unnamed;

import android.app.Activity;

import java.util.List;
import java.util.Vector;

public class AdCallbackManager {
    private List<ActivityTimer> activityListeners = new Vector();
    private List<ReportJob> adListeners = new Vector();
    private List<TrackedEvent> trackedEvents = new Vector();

    public void addAdListener(ReportJob adListener) {
        if (!this.adListeners.contains(adListener)) {
            this.adListeners.add(adListener);
        }
    }

    public void removeAdListener(ReportJob adListener) {
        if (adListener != null && !this.adListeners.isEmpty()) {
            this.adListeners.remove(adListener);
        }
    }

    public ReportJob findAdListener(int rid, String extra) {
        ReportJob target = null;
        if (!this.adListeners.isEmpty()) {
            for (ReportJob adListener : this.adListeners) {
                if (adListener.matches(rid, extra)) {
                    return adListener;
                }
            }
        }
        return target;
    }

    public void addTrackedEvent(TrackedEvent listener) {
        if (!this.trackedEvents.contains(listener)) {
            this.trackedEvents.add(listener);
        }
    }

    public void removeTrackedEvent(TrackedEvent listener) {
        if (listener != null && !this.trackedEvents.isEmpty()) {
            this.trackedEvents.remove(listener);
        }
    }

    public void addActivityListener(ActivityTimer timer) {
        if (!this.activityListeners.contains(timer)) {
            this.activityListeners.add(timer);
        }
    }

    public void removeActivityListener(ActivityTimer timer) {
        if (timer != null && !this.activityListeners.isEmpty()) {
            this.activityListeners.remove(timer);
        }
    }

    public void dispatchAdResume() {
        synchronized (AdCallbackManager.class) {
            if (!this.adListeners.isEmpty()) {
                for (ReportJob adListener : this.adListeners) {
                    if (adListener != null) {
                        adListener.onSessionStart();
                    }
                }
            }
        }
    }

    public void dispatchAdPause() {
        synchronized (AdCallbackManager.class) {
            if (!this.adListeners.isEmpty()) {
                for (ReportJob adListener : this.adListeners) {
                    if (adListener != null) {
                        adListener.onSessionEnd();
                    }
                }
            }
        }
    }

    public void dispatchActivityResume(Activity activity) {
        synchronized (AdCallbackManager.class) {
            if (!this.activityListeners.isEmpty()) {
                for (ActivityTimer timer : this.activityListeners) {
                    if (timer != null) {
                        timer.onActivityResumed(activity);
                    }
                }
            }
        }
    }

    public void dispatchActivityPause(Activity activity) {
        synchronized (AdCallbackManager.class) {
            if (!this.activityListeners.isEmpty()) {
                for (ActivityTimer timer : this.activityListeners) {
                    if (timer != null) {
                        timer.onActivityPaused(activity);
                    }
                }
            }
        }
    }
}
