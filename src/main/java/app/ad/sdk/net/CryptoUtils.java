package app.ad.sdk.net;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The ad protocol's encoding: AES-128 (ECB, PKCS5 padding) with the shared key, in Base64.
 */
public final class CryptoUtils {
    static final String KEY = "YOUR_16_CHAR_KEY";

    /**
     * The input is encoded as UTF-8, and the Base64 output has no line breaks. Any crypto failure
     * surfaces as an unchecked IllegalStateException.
     */
    public static String encrypt(String plain) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Expects unwrapped Base64 like encrypt's output. A wrong key or bad padding throws
     * GeneralSecurityException.
     */
    static String decrypt(String encoded) throws GeneralSecurityException {
        byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encoded, Base64.NO_WRAP));
        return new String(out, StandardCharsets.UTF_8);
    }

    /** The key's SHA-256 in hex, which tells the server which key encrypted the payload. */
    public static String deriveKey(String key) throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // Each byte becomes two lowercase hex digits, so the result is always 64 characters.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key's UTF-8 bytes form the AES key, so KEY must be 16, 24 or 32 bytes long. 16 bytes
        // gives AES-128.
        cipher.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }
}
