package app.ad.flow;

import ads.core.AdEventReporter;
import ads.core.EventTracker;
import ads.core.AdLogger;
import app.ad.creative.AdModel;
import app.ad.creative.PlayableCreative;
import app.ad.creative.VideoCreative;
import app.ad.sdk.model.AdData;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gallafen.android.activity.PanguRewardActivity;
import com.gallafen.android.sdk.RewardAdListener;
import com.safedk.android.utils.Logger;

import unnamed.PanguRewardedAd;
import unnamed.StatusCode;

/**
 * The rewarded counterpart of the interstitial presenter, with no image creative. loadAd caches
 * the video and, where AdModel.isSdkSupported() allows, the playable. Downloads go through
 * CreativeCacheLoader, and successes are posted to a private handler that attaches each creative
 * to the ad. The load is dispatched only when the video is cached. showAd launches the reward
 * activity for the static currentAd.
 */
public class RewardAdPresenter
        extends AdDispatcher<RewardAdListener, PanguRewardedAd> {

    /**
     * cacheCreative casts this field to CreativeCacheLoader, so it must hold that class.
     */
    public CreativeCache creativeCache = new CreativeCacheLoader();

    public RewardAdPresenter(String zoneId, Activity activity,
                             PanguRewardedAd slot) {
        super(zoneId, activity, slot);
    }

    @Override
    public void loadAd(AdData ad) {
        // A creative is passed on only when isCached() returns true, so one ad can start up to two
        // downloads.
        AdModel video = new VideoCreative(ad);
        if (video.isCached()) {
            cacheCreative(ad, video);
        }

        if (AdModel.isSdkSupported()) {
            AdModel playable = new PlayableCreative(ad);
            if (playable.isCached()) {
                cacheCreative(ad, playable);
            }
        } else {
            AdLogger.playableLog.logWarning("Playable ad only supported on minimum Android 4.3 device");
        }
    }

    @Override
    public void showAd() {
        Activity ctx = activity;
        // This reads the ad that AdSession.popCachedAd stores just before calling showAd.
        AdData ad = currentAd;
        Intent intent = new Intent(ctx, PanguRewardActivity.class);

        // The video extra is always added; the playable extra is added only when present.
        intent.putExtra("pangu_video_wrapper", ad.video);


        PlayableCreative playable = ad.playable;
        if (playable != null) {
            intent.putExtra("pangu_playable_wrapper", playable);
        }

        intent.putExtra("pangu_the_ad", ad.item);
        safedkStartActivity(ctx, intent);
    }

    /**
     * Logs a fixed line, ignores a null intent, and otherwise starts the intent from the given
     * activity.
     */
    public static void safedkStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    public final void cacheCreative(AdData adInfo, AdModel material) {
        String url = material.fileName;
        String tag = material.getTypeName();
        AdLogger.videoLog.logDebug(String.format("[%s] start to cahce with url[%s]", tag, url));
        material.startTime = System.currentTimeMillis();
        boolean isSuccess = AdFactory.getAppContext().cacheStore
                .exists(material.getFullPath());
        // A file already at getFullPath() in the cache store skips the download and is handled
        // like a finished one.
        if (isSuccess) {
            AdLogger.videoLog.logWarning(String.format("[%s] cache has existed", tag));
            material.endTime = material.startTime;
            onCreativeCached(adInfo, material);
        } else {
            CreativeCache.CacheCallback callback = new CreativeCache.CacheCallback() {
                @Override
                public void onSuccess(AdData ad, AdModel material) {
                    onCreativeCached(ad, material);
                }

                @Override
                public void onFailure(AdData ad, AdModel material, StatusCode error) {
                    String zoneId = ad.zoneId;
                    String tag = material.getTypeName();
                    Bundle bundle = new Bundle();
                    // Counts from startTime: a download started at 2000 ms that fails at 2600 ms
                    // reports 600.
                    long elapsed = System.currentTimeMillis() - material.startTime;

                    bundle.putLong("elapsed_time", elapsed);
                    ((AdEventReporter) AdFactory.getEventReporter()).reportCreativeFailure(zoneId, ad, material, bundle, error);

                    // Only a failed video also marks the ad load as failed, timed from
                    // ad.requestTime.
                    if ("video".equals(tag)) {
                        Bundle evtParams = new Bundle();
                        long delta = System.currentTimeMillis() - ad.requestTime;
                        evtParams.putLong("elapsed_time", delta);
                        ((EventTracker) AdFactory.getEventSink()).onAdLoadFailed(zoneId, ad, evtParams, error);
                    }
                }
            };

            ((CreativeCacheLoader) creativeCache).downloadCreative(adInfo, material, callback);
        }
    }

    public final void onCreativeCached(AdData ad, AdModel material) {
        // The work is posted through AdFactory.postTask to the private overload, whose parameters
        // are in the opposite order; swapping them here would make this method call itself.
        AdFactory.postTask(() -> onCreativeCached(material, ad));
    }

    private void onCreativeCached(AdModel material, AdData ad) {
        String tag = material.getTypeName();
        ad.addCreative(material);
        material.endTime = System.currentTimeMillis();
        String path = material.getFullPath();
        AdLogger.videoLog.logDebug(
                String.format("[%s] successfully downloaded, path: %s", tag, path));
        ((AdEventReporter) AdFactory.getEventReporter()).reportCreativeSuccess(ad, material);

        // Unlike the interstitial, the material count is ignored: only a cached video dispatches
        // the load, and a playable alone never does.
        if ("video".equals(tag)) {
            // have got the video
            AdLogger.adLog.logDebug("dispatchVideoCachedSuccess");
            dispatchAdLoaded(ad);
        }
    }
}
