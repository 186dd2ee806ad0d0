package com.android.milliam.core;

import android.content.Context;

import com.android.milliam.utils.DebugLog;
import com.android.milliam.utils.JsonResources;

import org.json.JSONObject;

import unnamed.AdManager;

/**
 * The engine's event log, and the default config's switches.
 */
public final class SystemConfig {
	private static final String TAG = "SystemConfig";

	/**
	 * Parts are joined without separators and logged only while DebugLog is enabled.
	 */
	public static void logEvent(String... parts) {
		DebugLog.logInfo(TAG, parts);
	}

	/** Whether MAX revenue is counted on the banner rather than the full-screen ad. */
	public static boolean isMaxBanner() {
		Context context = AdManager.getInstance().getContext();
		JSONObject root = JsonResources.getDefaultJson(context);
		// False when the default config is missing or has no max_banner key.
		return root != null && root.optBoolean("max_banner");
	}
}
