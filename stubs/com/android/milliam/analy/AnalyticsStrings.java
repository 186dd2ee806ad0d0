// Stand-in for the app's hidden-string decoder: hands the text back unchanged.
package com.android.milliam.analy;

public final class AnalyticsStrings {
	public static String decode(String text) {
		return text;
	}
}
