package com.android.milliam.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

public final class PackageUtils {

	/** The package's version code, 0 when it is not installed. */
	public static long getVersionCode(Context context, String packageName) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
			// getLongVersionCode exists from API 28 (P); older releases give the int versionCode.
			return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
		} catch (Exception e) {
			return 0L;
		}
	}

	/** Whether the running version is newer than the one first installed. */
	public static boolean isUpdated(Context context) {
		long first = PrefsRegistry.getPrefs(context).getLong(VersionMigrator.FIRST_VERSION_KEY, 0L);
		// False until VersionMigrator has stored a first version.
		return first > 0 && getVersionCode(context, context.getPackageName()) > first;
	}
}
