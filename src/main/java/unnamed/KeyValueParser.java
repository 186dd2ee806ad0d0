/*
 * Turns a string of entries into a key-to-value map using two separators decoded once at class
 * load. An empty or null input gives an empty map.
 */
package unnamed;

import android.text.TextUtils;

import com.applovin.impl.sdk.k94rU;

import java.util.HashMap;
import java.util.Map;

public class KeyValueParser {

	private static final String keyValueSeparator = k94rU.k94rU("Hg==");
	private static final String entrySeparator = k94rU.k94rU("EQ==");

	public static Map<String, String> parse(String keyValues) {
		final Map<String, String> keyValuesMap = new HashMap<>();
		if (TextUtils.isEmpty(keyValues)) return keyValuesMap;

		// String.split treats the separator as a regular expression and drops trailing empty
		// strings.
		String[] keyValuePairs = keyValues.split(entrySeparator);
		if (keyValuePairs == null) return keyValuesMap;

		for (String pair : keyValuePairs) {
			if (TextUtils.isEmpty(pair)) continue;

			// Only the first two parts of a pair are used, so text after a second separator is
			// lost. Pairs with an empty key are skipped.
			String[] keyValuePair = pair.split(keyValueSeparator);
			if (keyValuePair == null || keyValuePair.length <= 0) continue;
			if (TextUtils.isEmpty(keyValuePair[0])) continue;

			// A key with no value maps to the empty string. A repeated key keeps the value from
			// its last occurrence.
			if (keyValuePair.length == 1) {
				keyValuesMap.put(keyValuePair[0], "");
			} else {
				keyValuesMap.put(keyValuePair[0], keyValuePair[1]);
			}
		}

		return keyValuesMap;
	}
}
