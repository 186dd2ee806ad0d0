// Stand-in for the app's hidden-string decoder: hands the text back unchanged.
package com.support.from;

public final class FromStrings {
	public static String decode(String text) {
		return text;
	}
}
