package com.android.milliam.utils;

import android.content.Context;

import java.util.HashMap;

/**
 * One SharedPrefs per name; the default name selects the default preferences.
 */
public final class PrefsRegistry {
	private static final String DEFAULT_NAME = StringDecoder.decode("NwscBBUEMRQy");
	private static final HashMap<String, SharedPrefs> prefs = new HashMap<>();

	public static SharedPrefs getPrefs(Context context) {
		return getPrefs(context, DEFAULT_NAME);
	}

	/**
	 * Cached by name for the life of the process. The first caller's application context is the
	 * one kept.
	 */
	public static synchronized SharedPrefs getPrefs(Context context, String name) {
		SharedPrefs p = prefs.get(name);
		if (p == null) {
			p = new SharedPrefs(context.getApplicationContext(), name);
			prefs.put(name, p);
		}
		return p;
	}
}
