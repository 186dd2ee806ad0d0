package unnamed;

import com.android.milliam.utils.DebugLog;
import com.applovin.impl.sdk.k94rU;

public class AdEventForwarder implements AdEventListener2 {
    private AdEventListener listener;
    private int slotId;

    private AdEventForwarder(AdEventListener listenerIns, int slotId) {
        this.listener = listenerIns;
        this.slotId = slotId;
    }

    public static AdEventForwarder create(AdEventListener listenerIns, int slotId) {
        return new AdEventForwarder(listenerIns, slotId);
    }

    @Override
    public void onAdLoaded(AdSession aDSession) { }

    @Override
    public void onAdClicked(AdSession aDSession) {
        if (this.listener != null) {
            this.listener.OnAdClick(this.slotId);
        }
    }

    @Override
    public void onAdClosed(AdSession aDSession) {
        if (this.listener != null) {
            this.listener.OnAdClosed(this.slotId);
        }
    }

    @Override
    public void onAdShowed(AdSession aDSession) {
        DebugLog.logDebug(k94rU.k94rU("YVRZclRfRV1A"), k94rU.k94rU("XV5zVXJdXktXVggQ") + this.slotId);
        if (this.listener != null) {
            this.listener.OnAdShow(this.slotId);
        }
    }

    @Override
    public void onAdShowFailed(AdSession aDSession, AdResult adResult) {
        DebugLog.logDebug(k94rU.k94rU("YVRZclRfRV1A"), k94rU.k94rU("XV5gVEZQQ1xXVggQ") + this.slotId);
        if (this.listener != null) {
            this.listener.OnRewarded(this.slotId);
        }
    }

    @Override
    public void onAdLoadFailed(AdSession aDSession, AdEngineError adError) {
        onSdkError(adError);
    }

    @Override
    public void onSdkError(AdEngineError adError) {
        if (this.listener != null) {
            this.listener.OnAdFail(this.slotId);
        }
    }
}
