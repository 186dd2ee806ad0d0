package com.gallafen.android.sdk;

/**
 * An ad of the own network as the app sees it.
 */
public interface PanguAd {
    String getCampaignID();

    String getCreativeID();

    AdFormat getFormat();

    /**
     * The zone the ad was requested for, as in AdListener's failures.
     */
    String getZoneID();
}
