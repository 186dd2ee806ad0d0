package unnamed;

import android.app.Application;
import android.content.Context;

public class SdkInitializer {
    public static void initAll(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(FirstActivityTracker.getInstance());
        CrashHandler.getInstance().init(context);
        CrashReporter.getInstance().init(context);
        com.android.milliam.analy.Analytics.init(context);
        InstallReferrerTracker.getInstance().initialize(context);
        AdSdkManager.getInstance().init(context);
        com.android.milliam.core.AbManager.getInstance().init(context);

        com.android.milliam.utils.VersionMigrator.migrateVersion(context);
    }
}
