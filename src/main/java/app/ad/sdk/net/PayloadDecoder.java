package app.ad.sdk.net;

import java.security.GeneralSecurityException;

/**
 * Decodes the data of a server answer: plain JSON passes through, anything else is encrypted.
 */
public final class PayloadDecoder {
    /**
     * data must not be null.
     */
    public static String decode(String data) {
        if (data.trim().startsWith("{")) {
            return data;
        }
        try {
            // If decryption fails, the text is returned unchanged, so callers may get undecoded
            // data.
            return CryptoUtils.decrypt(data.trim());
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return data;
        }
    }
}
