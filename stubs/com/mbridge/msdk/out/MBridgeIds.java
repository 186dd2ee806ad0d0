// Stand-in for the Mintegral (MBridge) SDK: an initialised SDK preloads a splash ad as the calls
// come, with no network; a shown splash stays in its container for SPLASH_MS, then is dismissed.
package com.mbridge.msdk.out;

public class MBridgeIds {
    private final String placementId;
    private final String unitId;

    public MBridgeIds(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    @Override
    public String toString() {
        return "MBridgeIds{" + placementId + ", " + unitId + "}";
    }
}
