// Stand-in for the app's hidden-string decoder: hands the text back unchanged.
package com.support.ads;

public final class StringDecoder {
	public static String decode(String text) {
		return text;
	}
}
