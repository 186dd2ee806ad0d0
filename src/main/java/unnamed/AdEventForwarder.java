package unnamed;

import com.android.milliam.utils.DebugLog;
import com.applovin.impl.sdk.k94rU;

public class AdEventForwarder implements AdSessionListener {
    private AdEventListener listener;
    private int slotId;

    private AdEventForwarder(AdEventListener gameListener, int slotId) {
        this.listener = gameListener;
        this.slotId = slotId;
    }

    public static AdEventForwarder create(AdEventListener gameListener, int slotId) {
        return new AdEventForwarder(gameListener, slotId);
    }

    @Override
    public void onAdLoaded(AdSession session) { }

    @Override
    public void onAdClicked(AdSession session) {
        if (this.listener != null) {
            this.listener.OnAdClick(this.slotId);
        }
    }

    @Override
    public void onAdClosed(AdSession session) {
        if (this.listener != null) {
            this.listener.OnAdClosed(this.slotId);
        }
    }

    @Override
    public void onAdShowed(AdSession session) {
        DebugLog.logDebug(k94rU.k94rU("YVRZclRfRV1A"), k94rU.k94rU("XV5zVXJdXktXVggQ") + this.slotId);
        if (this.listener != null) {
            this.listener.OnAdShow(this.slotId);
        }
    }

    @Override
    public void onAdShowFailed(AdSession session, AdResult adResult) {
        DebugLog.logDebug(k94rU.k94rU("YVRZclRfRV1A"), k94rU.k94rU("XV5gVEZQQ1xXVggQ") + this.slotId);
        if (this.listener != null) {
            this.listener.OnRewarded(this.slotId);
        }
    }

    @Override
    public void onAdLoadFailed(AdSession session, AdEngineError adError) {
        onSdkError(adError);
    }

    @Override
    public void onSdkError(AdEngineError adError) {
        if (this.listener != null) {
            this.listener.OnAdFail(this.slotId);
        }
    }
}
