// Stand-in for the app's hidden-string decoder: hands the text back unchanged.
package unnamed;

public final class KeyDecoder {
	public static String decode(String text) {
		return text;
	}
}
