// Stand-in for the Mintegral (MBridge) SDK: an initialised SDK preloads a splash ad as the calls
// come, with no network; a shown splash stays in its container for SPLASH_MS, then is dismissed.
package com.mbridge.msdk.out;

public interface MBSplashLoadListener {
    void onLoadSuccessed(MBridgeIds ids, int reqType);

    void onLoadFailed(MBridgeIds ids, String message, int reqType);

    void isSupportZoomOut(MBridgeIds ids, boolean support);
}
