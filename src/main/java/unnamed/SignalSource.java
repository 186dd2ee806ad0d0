package unnamed;

import android.content.Context;

/**
 * Collects signals for both ad unit lists and reports the outcome to callback.
 */
public interface SignalSource {
    void collectSignals(Context context, String[] interstitialAdUnitIds, String[] rewardedAdUnitIds, SignalsCallback callback);
}
