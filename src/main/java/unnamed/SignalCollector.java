package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SignalCollector implements SignalSource {
    private static SignalStore signalStore;
    private static Map<String, String> collectedSignals;

    public SignalCollector(SignalStore signalStore) {
        SignalCollector.signalStore = signalStore;
    }

    @Override
    public void collectSignals(Context context, String[] interstitialAdUnitIds, String[] rewardedAdUnitIds, SignalsCallback callback) {
        com.unity3d.scar.adapter.common.vrvp2 mDispatchGroup = new com.unity3d.scar.adapter.common.vrvp2();

        for (String adUnitId : interstitialAdUnitIds) {
            mDispatchGroup.vrvp2();
            this.generateQuery(context, adUnitId, AdFormat.INTERSTITIAL, mDispatchGroup);
        }

        for (String adUnitId : rewardedAdUnitIds) {
            mDispatchGroup.vrvp2();
            this.generateQuery(context, adUnitId, AdFormat.REWARDED, mDispatchGroup);
        }

        mDispatchGroup.vrvp2(new SignalsTask(callback));
    }

    private void generateQuery(Context gContext, String pAdUnitId, AdFormat pAdFormat, com.unity3d.scar.adapter.common.vrvp2 mDispatchGroup) {
        AdRequest mAdRequest = (new AdRequest.Builder()).build();
        QueryTokenHolder mQueryTokenHolder = new QueryTokenHolder(pAdUnitId);
        QueryInfoCallback mQueryInfoCallback = new QueryInfoCallback(mQueryTokenHolder, mDispatchGroup);
        signalStore.putEntry(pAdUnitId, mQueryTokenHolder);
        QueryInfo.generate(gContext, pAdFormat, mAdRequest, mQueryInfoCallback);
    }

    private class SignalsTask implements Runnable {
        private SignalsCallback callback;

        public SignalsTask(SignalsCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            String mErrorMessage = null;
            SignalCollector.collectedSignals = new HashMap<>();

            for (Map.Entry<String, QueryTokenHolder> mEntry : SignalCollector.signalStore.getEntries().entrySet()) {
                QueryTokenHolder mHolder = mEntry.getValue();
                if (mHolder.getQuery() != null)
                    SignalCollector.collectedSignals.put(mHolder.getAdUnitId(), mHolder.getQuery());
                if (mHolder.getError() != null) {
                    mErrorMessage = mHolder.getError();
                }
            }

            if (SignalCollector.collectedSignals.size() > 0) {
                JSONObject mResultJson = new JSONObject(SignalCollector.collectedSignals);
                this.callback.onSignalsCollected(mResultJson.toString());
            } else if (mErrorMessage == null) {
                this.callback.onSignalsCollected("");
            } else {
                this.callback.onSignalsCollectionFailed(mErrorMessage);
            }

        }
    }
}
