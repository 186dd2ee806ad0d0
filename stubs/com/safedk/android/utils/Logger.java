// Stand-in for SafeDK's Logger (com.safedk.android.utils.Logger), which the SDK's instrumentation
// calls before guarded calls: it takes the line and logs it nowhere.
package com.safedk.android.utils;

public class Logger {
    public static void d(String msg) {
    }
}
