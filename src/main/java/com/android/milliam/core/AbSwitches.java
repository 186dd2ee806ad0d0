package com.android.milliam.core;

import com.android.milliam.utils.DebugLog;

public final class AbSwitches {
	private static volatile boolean debugEnabled;

	public static void setDebugEnabled(boolean enabled) {
		debugEnabled = enabled;
	}

	/**
	 * Turns DebugLog output on or off for the whole process.
	 */
	public static void setLogEnabled(boolean enabled) {
		DebugLog.setEnabled(enabled);
	}
}
