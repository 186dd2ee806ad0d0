package com.gallafen.android.sdk;

import unnamed.StatusCode;

/**
 * Events of an own-network ad slot.
 */
public interface AdListener {
    void onAdLoaded(PanguAd ad);

    /**
     * Failures carry the zone id instead, since no ad exists for them.
     */
    void onAdLoadFailed(String zoneId, StatusCode error);

    void onAdShowed(PanguAd ad);

    void onAdHidden(PanguAd ad);

    void onAdClicked(PanguAd ad);

    void onAdShowFailed(String zoneId, StatusCode error);
}
