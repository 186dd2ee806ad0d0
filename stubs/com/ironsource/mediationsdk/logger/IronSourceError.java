// Stand-in for the ironSource SDK's error: a code and its message.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    private final String message;

    /**
     * The code is dropped here, unlike ironSource's error, which keeps it.
     */
    public IronSourceError(int code, String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
