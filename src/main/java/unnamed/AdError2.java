package unnamed;

public class AdError2 extends AdResult {
    public static final AdError2 START_ERROR = new AdError2(1, "start");
    private final int code;
    private final String message;

    private AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static AdError2 create(String message) {
        return new AdError2(0, message);
    }

    public static AdError2 fromMessage(String message) {
        return new AdError2(2, message);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError2{" + code + ", " + message + "}";
    }
}
