package com.android.milliam.utils;

import android.util.Log;

/**
 * Debug log switch: logs through android.util.Log only when enabled.
 */
public final class DebugLog {
	private static final String TAG = "DebugLog";
	/**
	 * Volatile, so a switch made on one thread is seen by the logging threads.
	 */
	private static volatile boolean enabled;

	public static boolean isEnabled() {
		return enabled;
	}

	public static void setEnabled(boolean on) {
		enabled = on;
	}

	public static void logDebug(String msg) {
		logDebug(TAG, msg);
	}

	public static void logDebug(String tag, String msg) {
		// A null message is logged as the text "null".
		if (enabled) Log.d(tag, String.valueOf(msg));
	}

	public static void logInfo(String tag, String... parts) {
		if (!enabled) return;
		StringBuilder sb = new StringBuilder();
		for (String part : parts) sb.append(part);
		Log.i(tag, sb.toString());
	}

	public static void logWarn(String tag, String msg) {
		if (enabled) Log.w(tag, String.valueOf(msg));
	}

	public static void logError(String tag, String msg) {
		if (enabled) Log.e(tag, String.valueOf(msg));
	}
}
