package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import app.ad.flow.AdDispatcher;
import app.ad.flow.AdSession;
import app.ad.flow.RewardAdPresenter;

import com.gallafen.android.sdk.AdFormat;
import com.gallafen.android.sdk.RewardAdListener;

public class PanguRewardedAd extends AdSession<RewardAdListener, PanguRewardedAd> {

    /**
     * Events go through a RewardAdPresenter bound to the given activity.
     */
    public PanguRewardedAd(String zoneId, Activity activity) {
        super(zoneId);
        this.dispatcher = new RewardAdPresenter(zoneId, activity, this);
    }

    @Override
    public void load() {
        // Without a token the handler is told of the failure right away
        if (TextUtils.isEmpty(this.zoneId)) {
            AdDispatcher<RewardAdListener, PanguRewardedAd> handler = this.dispatcher;
            if (handler != null) {
                // Returns only when a dispatcher exists; with none, an empty zone id still reaches
                // super.load().
                handler.dispatchLoadFailed(this.zoneId, new Bundle(), AdxError.EMPTY_TOKEN);
                return;
            }
        }
        super.load();
    }

    /**
     * Public so loaders can attach and detach reward listeners.
     */
    public void addListener(RewardAdListener listener) {
        super.addListener(listener);
    }

    @Override
    public AdFormat createFormat() {
        return AdFormat.REWARD;
    }

    public void removeListener(RewardAdListener listener) {
        super.removeListener(listener);
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
