/*
 * Hashes bytes with MD5 and returns the 16-byte digest as 32 lowercase hex characters.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {

	public static final char[] HEX_DIGITS = new char[] {
			'0', '1', '2', '3', '4', '5', '6', '7','8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
	};

	public static String md5Hex(byte[] data) {
		final String algorithm = "MD5";

		MessageDigest instance;
		try {
			// Every Java platform is required to provide MD5, so the wrapped exception is not
			// expected in practice.
			instance = MessageDigest.getInstance(algorithm);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException("Could not find MessageDigest with algorithm \"" + algorithm + "\"", e);
		}
		byte[] digest = instance.digest(data);
		char[] result = new char[32];
		for (int i = 0; i < result.length; i += 2) {
			// Each byte fills two characters, with i/2 picking the byte. For example, 0xA7 is -89
			// as a byte. After the shift, & 0xF strips the sign bits and keeps 0xA, giving 'a',
			// and b & 0xF is 7, giving '7'.
			byte b = digest[i / 2];
			result[i] = HEX_DIGITS[b >>> 4 & 0xF];
			result[i + 1] = HEX_DIGITS[b & 0xF];
		}

		return new String(result);
	}
}
