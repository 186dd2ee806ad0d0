// Stand-in for the TopOn (AnyThink) SDK: an initialised SDK loads a splash ad as the calls come,
// with no network; a shown splash stays in its container for SPLASH_MS, then is dismissed.
package com.anythink.core.api;

import android.content.Context;
import android.text.TextUtils;

public class ATSDK {
    private static boolean initialized;

    public static void init(Context context, String appId, String appKey) {
        initialized = context != null && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey);
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
