package unnamed;

import android.content.Context;

public interface SignalCollector2 {
    void collectSignals(Context context, String[] interstitialFormats, String[] rewardedFormats, SignalsCallback callback);
}
