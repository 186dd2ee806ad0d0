package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.android.milliam.utils.PrefsRegistry;
import com.android.milliam.utils.VersionMigrator;

import app.stat.AppComponents;

/**
 * The app's version; the first version installed is VersionMigrator's record to tell upgraded users.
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
        // If the package lookup failed, versionCode stays 0 and so does currentVersion.
        currentVersion = versionCode;
        // Migration runs before the first version is read from the prefs.
        VersionMigrator.migrateVersion(context);
        // With nothing stored, firstVersion equals currentVersion. The stored long is cut to an
        // int.
        firstVersion = (int) PrefsRegistry.getPrefs(context).getLong(VersionMigrator.FIRST_VERSION_KEY, currentVersion);
    }
}
