// Stand-in for the AppLovin MAX SDK: loads and shows ads on the main thread as the calls come,
// with no network; the shown ad stays on screen for AD_DURATION_MS, then is hidden.
package com.applovin.mediation;

public class MaxReward {
}
