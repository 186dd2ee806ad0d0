package unnamed;

/**
 * Makes the StatusCode of a failure.
 */
public final class AdErrors {
    public static final StatusCode NO_CACHED_AD = AdxError.NO_CACHED_AD;

    public static StatusCode create(int code, String message) {
        return new PanguError(code, message);
    }

    /**
     * A known AdxError code wins and the message is dropped; other codes become a PanguError.
     */
    public static StatusCode fromCode(int code, String message) {
        for (AdxError error : AdxError.values()) {
            if (error.getCode() == code) return error;
        }
        return create(code, message);
    }

    /** The fixed failure with this message, or a network error carrying it. */
    public static StatusCode fromMessage(String message) {
        for (AdxError error : AdxError.values()) {
            if (error.getName().equals(message)) return error;
        }
        // Unknown messages keep their text under the network error code.
        return create(AdxError.NETWORK_ERROR.getCode(), message);
    }
}
