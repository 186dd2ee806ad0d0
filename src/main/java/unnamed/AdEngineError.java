package unnamed;

/**
 * Codes: 0 from create, 1 for START_ERROR, 2 from fromMessage. Extends AdResult so it can pass
 * through AdSessionListener.onAdResult.
 */
public class AdEngineError extends AdResult {
    public static final AdEngineError START_ERROR = new AdEngineError(1, "start");
    private final int code;
    private final String message;

    private AdEngineError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static AdEngineError create(String message) {
        return new AdEngineError(0, message);
    }

    public static AdEngineError fromMessage(String message) {
        return new AdEngineError(2, message);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdEngineError{" + code + ", " + message + "}";
    }
}
