package unnamed;

import com.android.milliam.utils.DebugLog;
import com.support.ads.TextDecoder;
import com.vungle.warren.AdConfig;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public class AdCallbackForwarder implements PlayAdCallback, AdTarget {

    private VungleInterstitialLoader listener;
    private String placementId;

    public AdCallbackForwarder(VungleInterstitialLoader listener) {
        this.listener = listener;
    }

    @Override
    public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
    }

    @Override
    public void onAdEnd(String placementReferenceId) {
        if (listener != null) {
            listener.onAdClosed(placementReferenceId);
        }
    }

    @Override
    public void onAdStart(String placementReferenceId) {
        if (listener != null) {
            listener.onAdStart(placementReferenceId);
        }
    }

    @Override
    public void onAdClick(String placementReferenceId) {
        if (listener != null) {
            listener.onAdLeftApplication(placementReferenceId);
        }
    }

    @Override
    public void onAdLeftApplication(String id) {
    }

    @Override
    public void onAdRewarded(String placementReferenceId) {
        if (listener != null) {
            listener.onAdEnd(placementReferenceId);
        }
    }

    @Override
    public void onAdViewed(String placementReferenceId) {
        AdLogHelper.logInfo(TextDecoder.decode("") + placementReferenceId);
    }

    @Override
    public void onError(String placementReferenceId, VungleException e) {
        if (listener != null) {
            listener.onError(placementReferenceId, e);
        }
    }

    @Override
    public void creativeId(String creativeId) {
        DebugLog.logError(TextDecoder.decode(""), TextDecoder.decode("") + creativeId);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void activate() {
        AdConfig config = new AdConfig();
        Vungle.playAd(placementId, config, this);
    }

    @Override
    public void clear() {
    }
}
