// Stand-in for Crashlytics (not served by a registry): the Fabric kit that reports caught
// exceptions. Logged exceptions are kept in order.
package com.crashlytics.android;

import java.util.ArrayList;
import java.util.List;

public class Crashlytics {

    public static final List<Throwable> logged = new ArrayList<>();

    public static synchronized void logException(Throwable throwable) {
        logged.add(throwable);
    }
}
