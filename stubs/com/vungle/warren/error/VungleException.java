// Stand-in for the Vungle SDK's error: a code and its message.
package com.vungle.warren.error;

public class VungleException extends Exception {
    public static final int NO_FILL = 1;
    public static final int MISSING_APP_ID = 2;
    private final int code;

    public VungleException(int code) {
        super(code == NO_FILL ? "no ad for the placement" : "no app id");
        this.code = code;
    }

    public int getExceptionCode() {
        return code;
    }
}
