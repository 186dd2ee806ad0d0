package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.android.milliam.analy.AnalyticsConstants;
import com.android.milliam.analy.AnalyticsStrings;
import com.android.milliam.utils.DebugLog;

import java.util.HashSet;
import java.util.Set;

public class ActivityFilter implements app.alive.ActivityFilter {

    Set<String> trackedActivities = new HashSet<>();
    Set<String> excludedActivities = new HashSet<>();
    String launcherActivity;

    public ActivityFilter(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES | PackageManager.GET_META_DATA);
            ActivityInfo[] activities = packageInfo.activities;

            for (ActivityInfo activityInfo : activities) {
                if (activityInfo == null) {
                    continue;
                }

                // Warn about activities that declare this meta-data key
                if (activityInfo.metaData != null && activityInfo.metaData.containsKey(AnalyticsStrings.decode(""))) {
                    DebugLog.logWarn(AnalyticsConstants.LOG_TAG, AnalyticsStrings.decode("") + activityInfo.name + AnalyticsStrings.decode("") + AnalyticsStrings.decode("") + AnalyticsStrings.decode(""));
                }

                //Record excluded activities
                if (activityInfo.metaData != null && activityInfo.metaData.getBoolean(AnalyticsStrings.decode(""))) {
                    addExcludedActivity(activityInfo.name);
                } else {
                    addTrackedActivity(activityInfo.name);
                }


                if (launcherActivity == null && activityInfo.metaData != null && activityInfo.metaData.getBoolean(AnalyticsStrings.decode(""))) {
                    launcherActivity = activityInfo.name;
                }
            }

            if (TextUtils.isEmpty(launcherActivity)) {
                Intent startActivity = pm.getLaunchIntentForPackage(context.getPackageName());
                if (startActivity != null && startActivity.getComponent() != null) {
                    launcherActivity = startActivity.getComponent().getClassName();
                }
                if (!TextUtils.isEmpty(launcherActivity)) {
                    DebugLog.logWarn(AnalyticsConstants.LOG_TAG, AnalyticsStrings.decode("") + launcherActivity + AnalyticsStrings.decode(""));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public boolean isIgnoredActivity(Activity activity) {
        if (activity == null) return false;
        if (excludedActivities.contains(activity.getComponentName().getClassName())) return true;
        return hasIgnoreExtra(activity.getIntent());
    }

    public void addExcludedActivity(String activityName) {
        excludedActivities.add(activityName);
    }

    @Override
    public boolean isLauncherActivity(Activity activity) {
        if (activity == null) return false;
        if (isIgnoredActivity(activity)) return false;
        if (TextUtils.isEmpty(launcherActivity)) return false;
        return launcherActivity.equals(activity.getComponentName().getClassName());
    }

    public void addTrackedActivity(String activityName) {
        trackedActivities.add(activityName);
    }

    @Override
    public boolean isDeclaredActivity(Activity activity) {
        if (activity == null) return false;
        if (isIgnoredActivity(activity)) return false;
        return trackedActivities.contains(activity.getComponentName().getClassName());
    }

    public boolean hasIgnoreExtra(Intent intent) {
        return intent != null && intent.getBooleanExtra(AnalyticsStrings.decode(""), false);
    }
}
