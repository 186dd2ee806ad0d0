// Stand-in for the Unity Ads SDK's SCAR error handler.
package com.unity3d.scar.adapter.common;

public interface L1IQ6g76 {
    void handleError(bx93j error);
}
