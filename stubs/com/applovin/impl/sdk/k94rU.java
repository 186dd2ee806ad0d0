// Stand-in for the app's hidden-string decoder: hands the text back unchanged.
package com.applovin.impl.sdk;

public final class k94rU {
	public static String k94rU(String text) {
		return text;
	}
}
