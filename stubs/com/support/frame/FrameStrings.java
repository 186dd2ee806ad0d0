// Stand-in for the app's hidden-string decoder: hands the text back unchanged.
package com.support.frame;

public final class FrameStrings {
	public static String get(String text) {
		return text;
	}
}
