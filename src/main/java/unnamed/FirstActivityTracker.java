package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.android.milliam.core.LifecycleRegistry;
import com.android.milliam.utils.DebugLog;
import com.posdk.android.StatusCallback;

/**
 * Keeps the first activity created, then registers itself with LifecycleRegistry. Any status
 * change reruns the startup check.
 */
public class FirstActivityTracker implements LifecycleComponent, Application.ActivityLifecycleCallbacks, StatusCallback {
    public static volatile FirstActivityTracker instance;

    public static final String LOG_TAG = StringLookup.get("");
    public static final String logPrefix;

    static {
        StringLookup.get("");
        logPrefix = StringLookup.get("");
    }

    public StartupFetcher fetcher;
    public Context appContext;
    public StartupChecker registry;
    public Activity currentActivity;
    public StatusCallback registryListener;

    public static FirstActivityTracker getInstance() {
        // Double-checked locking. The field is volatile, so other threads see a fully built
        // instance.
        if (instance == null) {
            synchronized (FirstActivityTracker.class) {
                if (instance == null) {
                    instance = new FirstActivityTracker();
                }
            }
        }
        return instance;
    }

    //StatusCallback callback
    @Override
    public void onStatusChanged(int stId, boolean enabled) {
        // Every status change reruns the check, whatever the id or flag. registry must be set
        // before callbacks arrive, or this throws.
        registry.checkStatus();
    }

    @Override
    public void onFailure(int errCode) {
        DebugLog.logDebug(LOG_TAG, StringLookup.get("") + errCode);
    }

    //lifecycle callback

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        DebugLog.logDebug(LOG_TAG, StringLookup.get("") + activity);
        // Only the first activity is kept. Later creations are logged and ignored.
        if (currentActivity != null) {
            return;
        }
        DebugLog.logDebug(LOG_TAG, StringLookup.get("") + activity);
        // A null activity throws before anything is stored, so the tracker stays unset.
        if (activity == null) {
            throw new RuntimeException(StringLookup.get(""));
        }
        DebugLog.logDebug(LOG_TAG, StringLookup.get(""));
        currentActivity = activity;
        registryListener = this;
        // Registration happens once, because later creations return early above.
        LifecycleRegistry.getInstance().register(logPrefix, this, true);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }


}
