package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.android.milliam.utils.DebugLog;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.sdk.controller.ControllerActivity;
import com.ironsource.sdk.controller.InterstitialActivity;
import com.ironsource.sdk.controller.OpenUrlActivity;
import com.support.adc.AdcStrings;

public class IronSourceLifecycle {
    private static final LifecycleCallbacks lifecycleCallbacks = new LifecycleCallbacks();

    /**
     * Used to check Activity belong to the sdk or not.
     *
     * @param activity current Activity.
     * @return true if the Activity belongs to the sdk; otherwise false.
     */
    static boolean isExcluded(Activity activity) {
        return isSdkActivity(activity);
    }

    /**
     * Used to register with the Application lifecycle events.
     *
     * @param context context used to reach the Application.
     */
    public static void register(Context context) {
        try {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(lifecycleCallbacks);
        } catch (Throwable e) {
            DebugLog.logError(AdcStrings.decode("BRYMMSAg"), AdcStrings.decode("BRYuEwQAGA42GCAFIhcsCRMFCysrEhgJKhcdUBkHBxNiBBQPIQIbGR8HVA==") + e.getMessage());
        }
    }

    private static boolean isSdkActivity(Activity activity) {
        boolean isSdkActivity = false;
        try {
            if (activity instanceof ControllerActivity ||
                    activity instanceof OpenUrlActivity ||
                    activity instanceof InterstitialActivity) {
                isSdkActivity = true;
            }
        } catch (Exception ignored) {
        }
        return isSdkActivity;
    }

    private static class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (!isExcluded(activity)) {
                IronSource.onResume(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (!isExcluded(activity)) {
                IronSource.onPause(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }
}
