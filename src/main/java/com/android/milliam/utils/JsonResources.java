package com.android.milliam.utils;

import android.content.Context;

import org.json.JSONObject;

/**
 * The default config shipped with the app (assets/default_config.json).
 */
public final class JsonResources {
	private static final String DEFAULT_CONFIG = "default_config.json";
	private static JSONObject defaultJson;

	public static synchronized JSONObject getDefaultJson(Context context) {
		// A failed read is not cached, so every later call tries the asset again.
		if (defaultJson == null) {
			try {
				defaultJson = new JSONObject(FileUtils.readStream(context.getAssets().open(DEFAULT_CONFIG), "UTF-8"));
			} catch (Exception e) {
				return null;
			}
		}
		return defaultJson;
	}

	/** The level of the default config, 0 when there is none. */
	public static int getDefaultLevel(Context context) {
		JSONObject json = getDefaultJson(context);
		// A config without a level also gives 0.
		return json == null ? 0 : json.optInt("level");
	}
}
