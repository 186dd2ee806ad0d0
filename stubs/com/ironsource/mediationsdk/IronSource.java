// Stand-in for the ironSource SDK: keeps the activity it was last told is in front.
package com.ironsource.mediationsdk;

import android.app.Activity;

public class IronSource {
    private static Activity resumed;

    public static void onResume(Activity activity) {
        resumed = activity;
    }

    public static void onPause(Activity activity) {
        if (resumed == activity) resumed = null;
    }
}
