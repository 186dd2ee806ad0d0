// Stand-in for the AppLovin MAX SDK: loads and shows ads on the main thread as the calls come,
// with no network; the shown ad stays on screen for AD_DURATION_MS, then is hidden.
package com.applovin.mediation;

public class MaxAdFormat {
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat("INTER");
    public static final MaxAdFormat REWARDED = new MaxAdFormat("REWARDED");
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER");
    private final String label;

    private MaxAdFormat(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
