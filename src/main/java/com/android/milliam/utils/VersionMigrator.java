package com.android.milliam.utils;

import android.content.Context;

/**
 * Records the version code the app was first installed with and the one running now.
 */
public final class VersionMigrator {
	public static final String FIRST_VERSION_KEY = "first_version_code";
	static final String VERSION_KEY = "version_code";

	public static void migrateVersion(Context context) {
		SharedPrefs prefs = PrefsRegistry.getPrefs(context);
		long current = PackageUtils.getVersionCode(context, context.getPackageName());
		// The first version is written only once; the current version is written on every call.
		if (prefs.getLong(FIRST_VERSION_KEY, 0L) == 0L) {
			prefs.putLong(FIRST_VERSION_KEY, current);
		}
		prefs.putLong(VERSION_KEY, current);
	}
}
