package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import app.stat.AppComponents;

/**
 * The app's version; the first version seen is kept in the prefs to tell upgraded users.
 */
public class DeviceParams {

    public AppComponents components;
    public String versionName;
    public int versionCode;
    public int currentVersion;
    public int firstVersion;

    @SuppressWarnings("deprecation")
    public DeviceParams(AppComponents components) {
        this.components = components;
        Context context = components.appContext;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        currentVersion = versionCode;
        firstVersion = components.prefs.getInt("first_version", 0);
        if (firstVersion == 0) {
            firstVersion = currentVersion;
            components.prefs.edit().putInt("first_version", firstVersion).apply();
        }
    }
}
