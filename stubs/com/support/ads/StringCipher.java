// Stand-in for the app's hidden-string decoder: hands the text back unchanged.
package com.support.ads;

public final class StringCipher {
	public static String decode(String text) {
		return text;
	}
}
