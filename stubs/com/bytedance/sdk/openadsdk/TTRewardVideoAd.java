// Stand-in for the Pangle SDK's rewarded video: loads on the main thread for a code id, and
// plays on the activity it is shown on for AD_DURATION_MS, rewards, then closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TTRewardVideoAd {
    public static final long AD_DURATION_MS = 500;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private InteractionListener listener;
    private boolean shown;

    public interface LoadListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onError(int code, String message);
    }

    public interface InteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onRewardVerify(boolean verified);

        void onAdClose();
    }

    /**
     * Pangle loads through TTAdNative.loadRewardVideoAd; this static load exists only here.
     */
    public static void load(Context context, String codeId, LoadListener loadListener) {
        handler.post(() -> {
            if (context == null || TextUtils.isEmpty(codeId)) loadListener.onError(20001, "no fill for " + codeId);
            else loadListener.onRewardVideoAdLoad(new TTRewardVideoAd());
        });
    }

    public void setRewardAdInteractionListener(InteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        handler.post(() -> {
            if (activity == null || shown) return;
            shown = true;
            listener.onAdShow();
            handler.postDelayed(() -> {
                listener.onRewardVerify(true);
                listener.onAdClose();
            }, AD_DURATION_MS);
        });
    }
}
