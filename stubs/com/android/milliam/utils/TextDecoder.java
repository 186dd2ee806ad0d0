// Stand-in for the app's hidden-string decoder: hands the text back unchanged.
package com.android.milliam.utils;

public final class TextDecoder {
	public static String decode(String text) {
		return text;
	}
}
