// Stand-in for the app's hidden-string decoder: hands the text back unchanged.
package unnamed;

public final class StringLookup {
	public static String get(String text) {
		return text;
	}
}
