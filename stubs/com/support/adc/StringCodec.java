// Stand-in for the app's hidden-string decoder: hands the text back unchanged.
package com.support.adc;

public final class StringCodec {
	public static String decode(String text) {
		return text;
	}
}
