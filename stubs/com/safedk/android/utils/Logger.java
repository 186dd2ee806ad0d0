// Stand-in for SafeDK's Logger (com.safedk.android.utils.Logger), which the SDK's instrumentation
// calls before guarded calls: it keeps the last line it was given.
package com.safedk.android.utils;

public class Logger {
    public static volatile String last;

    public static void d(String msg) {
        last = msg;
    }
}
