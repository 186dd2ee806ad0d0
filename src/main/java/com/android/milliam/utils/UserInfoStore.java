package com.android.milliam.utils;

import android.content.Context;

/**
 * The names the app goes by: its label, and its label with the package.
 */
public final class UserInfoStore {
	private static UserInfoStore instance;
	private final Context context;

	private UserInfoStore(Context context) {
		// Keeps only the application context, so an activity passed in is not held.
		this.context = context.getApplicationContext();
	}

	public static synchronized UserInfoStore getInstance(Context context) {
		if (instance == null) instance = new UserInfoStore(context);
		return instance;
	}

	public String getPrimaryName() {
		return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
	}

	public String getFullName() {
		// For example "Label (com.example.app)".
		return getPrimaryName() + " (" + context.getPackageName() + ")";
	}
}
