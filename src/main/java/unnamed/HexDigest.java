package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HexDigest {
    private static final char[] HEX_CHARS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private static byte[] digestBytes(String algorithm, byte[] data) {
        return getDigest(algorithm).digest(data);
    }

    public static String hashToHex(byte[] data) {
        String algorithm = com.android.milliam.utils.StringDecoder.decode("");
        return hashToHexString(algorithm, data);
    }

    private static char[] hashToHexChars(String algorithm, byte[] data) {
        return toHexChars(digestBytes(algorithm, data));
    }

    private static String hashToHexString(String algorithm, byte[] data) {
        char[] hashChars = hashToHexChars(algorithm, data);
        return new String(hashChars);
    }

    private static MessageDigest getDigest(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(com.android.milliam.utils.StringDecoder.decode("") + algorithm + com.android.milliam.utils.StringDecoder.decode(""), e);
        }
    }

    // Hex-encodes the first 16 bytes into 32 characters.
    private static char[] toHexChars(byte[] bytes) {
        char[] result = new char[32];

        for (int i = 0; i < 32; i += 2) {
            int b = bytes[i / 2];
            result[i] = HEX_CHARS[b >>> 4 & 15];
            result[i + 1] = HEX_CHARS[b & 15];
        }

        return result;
    }
}
