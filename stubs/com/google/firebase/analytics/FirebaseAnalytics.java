// Stand-in for Firebase Analytics (not served by a registry): vrvp2 is the app's obfuscated name
// of logEvent; the stand-in takes the events and sends them nowhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void vrvp2(String name, Bundle params) {
    }
}
