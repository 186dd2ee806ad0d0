// Stand-in for the Mintegral (MBridge) SDK: an initialised SDK preloads a splash ad as the calls
// come, with no network; a shown splash stays in its container for SPLASH_MS, then is dismissed.
package com.mbridge.msdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class MBridgeSDK {
    private boolean initialized;

    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void init(Map<String, String> config, Context context) {
        initialized = context != null && !TextUtils.isEmpty(config.get("appId")) && !TextUtils.isEmpty(config.get("appKey"));
    }

    public boolean isInitialized() {
        return initialized;
    }
}
