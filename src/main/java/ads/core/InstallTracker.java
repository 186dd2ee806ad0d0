package ads.core;

import app.ad.flow.AdFactory;

import android.content.Context;

/**
 * Keeps when each ad request's ad was shown (a_s_at) and clicked (a_c_at), to tell later installs
 * apart.
 */
public class InstallTracker {
    public void saveValue(String requestId, String key, long value) {
        Context context = AdFactory.getAppContext().context;
        if (context == null) {
            return;
        }
        // Values are keyed per request as requestId_key, e.g. "r1_a_s_at". Nothing is written
        // while the app context is null.
        context.getSharedPreferences("pangu_install", Context.MODE_PRIVATE).edit().putLong(requestId + "_" + key, value).apply();
    }
}
