package com.gallafen.android;

/**
 * Version of this SDK, sent with every stat event.
 */
public final class SdkInfo {

    /**
     * Sent as-is with every stat event, so a change shows up in all stats.
     */
    public static String getSdkVersionName() {
        return "1.0";
    }
}
