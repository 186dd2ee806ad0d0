// Stand-in for the AppLovin MAX SDK: loads and shows ads on the main thread as the calls come,
// with no network; the shown ad stays on screen for AD_DURATION_MS, then is hidden.
package com.applovin.mediation;

public class MaxAd {
    private final String adUnitId;
    private final MaxAdFormat format;

    public MaxAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    /**
     * Fixed here; MAX names the serving network.
     */
    public String getNetworkName() {
        return "AppLovin";
    }

    /** No auction runs here, so an impression earns nothing. */
    public double getRevenue() {
        return 0.0;
    }

    @Override
    public String toString() {
        return "MaxAd{adUnitId=" + adUnitId + ", format=" + format.getLabel() + ", network=" + getNetworkName() + "}";
    }
}
