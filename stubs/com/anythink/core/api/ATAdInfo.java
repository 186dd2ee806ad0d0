// Stand-in for the TopOn (AnyThink) SDK: an initialised SDK loads a splash ad as the calls come,
// with no network; a shown splash stays in its container for SPLASH_MS, then is dismissed.
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + "}";
    }
}
