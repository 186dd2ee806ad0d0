package com.android.milliam.utils;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import unnamed.AdManager;

/**
 * The app's environment flags: the default config's "env" section, as text.
 */
public final class AppEnv {

	public interface FileStore {
		Set<String> getKeys();

		String getValue(String key);
	}

	/**
	 * Returns a new view on each call. Values come as text, and a missing key gives empty text.
	 */
	public static FileStore getInstance() {
		JSONObject root = JsonResources.getDefaultJson(AdManager.getInstance().getContext());
		// A missing config or a missing env section acts as an empty one.
		final JSONObject env = root == null || root.optJSONObject("env") == null ? new JSONObject() : root.optJSONObject("env");
		return new FileStore() {
			@Override
			public Set<String> getKeys() {
				Set<String> keys = new HashSet<>();
				for (Iterator<String> it = env.keys(); it.hasNext(); ) keys.add(it.next());
				return keys;
			}

			@Override
			public String getValue(String key) {
				return env.optString(key, "");
			}
		};
	}

	/** Whether the text says true. */
	public static boolean parseBoolean(String text) {
		// Case and surrounding spaces are ignored, so " TRUE " is true. Null is false.
		return "true".equalsIgnoreCase(text == null ? null : text.trim());
	}

	/** Whether the text is a true/false word at all. */
	public static boolean isBooleanString(String text) {
		return parseBoolean(text) || "false".equalsIgnoreCase(text == null ? null : text.trim());
	}

	public static boolean getBoolean(String key) {
		return parseBoolean(getInstance().getValue(key));
	}
}
