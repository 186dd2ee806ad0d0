package unnamed;

import android.content.Context;

public class SdkInitializer {
    public static void initAll(Context context) {
        com.android.milliam.analy.Analytics.init(context);
        AdSdkManager.getInstance().init(context);
        com.android.milliam.core.AbManager.getInstance().init(context);

        com.android.milliam.utils.VersionMigrator.migrateVersion(context);
    }
}
