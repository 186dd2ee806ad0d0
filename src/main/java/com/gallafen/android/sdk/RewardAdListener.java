package com.gallafen.android.sdk;

/**
 * Events of a rewarded own-network ad slot.
 */
public interface RewardAdListener extends AdListener {
    void onVideoStart(PanguAd ad);

    /**
     * The reward comes with completion; closing earlier asks the user first.
     */
    void onVideoComplete(PanguAd ad);
}
