/*
 * Records, from the package manifest, every declared activity class name and the class of the
 * launch intent, then answers ActivityFilter queries by comparing an Activity's component class
 * name against them.
 */
package app.alive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public class ManifestActivityFilter implements ActivityFilter {

    public String launcherClassName;

    public Set<String> declaredActivities;

    /**
     * If the package lookup throws NameNotFoundException, the set stays empty and the launcher
     * name stays null, so both checks then return false.
     */
    public ManifestActivityFilter(Context context) {

        declaredActivities = new HashSet<>();

        try {

            PackageManager pm = context.getPackageManager();

            PackageInfo info
                    = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES | PackageManager.GET_META_DATA);

            for (ActivityInfo a : info.activities) {

                if (a != null) {

                    addDeclaredActivity(a.name);
                }
            }

            // The launcher is taken from the package's launch intent, which can be null when no
            // launcher entry exists.
            Intent intent = pm.getLaunchIntentForPackage(context.getPackageName());

            if (intent != null && intent.getComponent() != null) {

                launcherClassName = intent.getComponent().getClassName();
            }

        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }
    }

    @Override
    public boolean isLauncherActivity(Activity activity) {

        if (activity == null) return false;

        if (TextUtils.isEmpty(launcherClassName)) return false;

        // Compares the full class name of the running component, not its short name.
        return launcherClassName.equals(activity.getComponentName().getClassName());
    }

    @Override
    public boolean isDeclaredActivity(Activity activity) {

        if (activity == null) return false;

        return declaredActivities.contains(activity.getComponentName().getClassName());
    }

    /**
     * Lets callers add class names beyond those read from the manifest.
     */
    public void addDeclaredActivity(String clsName) {

        declaredActivities.add(clsName);
    }
}
