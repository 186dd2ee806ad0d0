// Stand-in for the posdk SDK bridge: enabled once started.
package com.posdk.android;

public class SdkBridge {
    private static boolean started;

    public static void start() {
        started = true;
    }

    public static boolean isEnabled() {
        return started;
    }
}
