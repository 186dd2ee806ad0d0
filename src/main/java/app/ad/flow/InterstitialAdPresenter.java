/*
 * Caches the video, image and playable creatives of an interstitial ad and launches an activity
 * that shows them. loadAd passes each creative to cacheCreative, which either finds it already in
 * the cache store or downloads it through CreativeCacheLoader. A success is posted through
 * AdFactory.postTask to a private handler that attaches the creative to the ad and may dispatch
 * the load. showAd reads the static currentAd that AdSession.popCachedAd sets.
 */
package app.ad.flow;

import ads.core.AdEventReporter;
import ads.core.EventTracker;
import ads.core.AdLogger;
import app.ad.creative.AdModel;
import app.ad.creative.ImageCreative;
import app.ad.creative.PlayableCreative;
import app.ad.creative.VideoCreative;
import app.ad.sdk.model.AdData;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gallafen.android.activity.PanguInterstitialActivity;
import com.gallafen.android.sdk.AdListener;
import com.safedk.android.utils.Logger;

import unnamed.PanguInterstitial;
import unnamed.StatusCode;

/**
 * Caches the creatives of interstitial ads and shows them in
 * {@link PanguInterstitialActivity}.
 */
public class InterstitialAdPresenter
        extends AdDispatcher<AdListener, PanguInterstitial> {

    /**
     * Downloads cast this field to CreativeCacheLoader, so it must hold that class.
     */
    public CreativeCache creativeCache = new CreativeCacheLoader();

    public InterstitialAdPresenter(String zoneId, Activity activity,
                                   PanguInterstitial slot) {
        super(zoneId, activity, slot);
    }

    @Override
    public void loadAd(AdData ad) {
        // A creative is passed on only when isCached() returns true; the three checks are
        // independent, so one ad can start up to three downloads.
        AdModel video = new VideoCreative(ad);
        if (video.isCached()) {
            cacheCreative(ad, video);
        }

        ImageCreative image = new ImageCreative(ad);
        if (image.isCached()) {
            cacheCreative(ad, image);
        }

        // When AdModel.isSdkSupported() is false, the playable creative is skipped and only a
        // warning is logged.
        if (AdModel.isSdkSupported()) {
            AdModel playable = new PlayableCreative(ad);
            if (playable.isCached()) {
                cacheCreative(ad, playable);
            }
        } else {
            AdLogger.playableLog.logWarning("Playable ad only supported on minimum Android 4.3 device");
        }
    }

    public final void cacheCreative(AdData adInfo, AdModel material) {
        String url = material.fileName;
        String tag = material.getTypeName();
        AdLogger.videoLog.logDebug(String.format("[%s] start to cahce with url[%s]", tag, url));
        material.startTime = System.currentTimeMillis();
        boolean isSuccess = AdFactory.getAppContext().cacheStore
                .exists(material.getFullPath());
        // A file already at getFullPath() skips the download and goes straight to
        // onCreativeCached.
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
                    // Timed from startTime: a download started at 1000 ms that fails at 1750 ms
                    // reports 750.
                    long elapsed = System.currentTimeMillis() - material.startTime;
                    bundle.putLong("elapsed_time", elapsed);
                    ((AdEventReporter) AdFactory.getEventReporter()).reportCreativeFailure(zoneId, ad, material, bundle, error);

                    // Only a video failure also reports the whole ad load as failed, timed from
                    // ad.requestTime; image or playable failures are reported only as creative
                    // failures.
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
        // The private overload takes the same arguments in the opposite order; swapping them in
        // this lambda would make this method post itself again.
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

        // With one material, any cached creative completes the load. With more, only the video
        // does: for example, video plus image dispatches once, when the video arrives.
        int creativeCount = ad.item.materials.length;
        if (creativeCount == 1) {
            // notify SDK loading success
            dispatchAdLoaded(ad);
        } else if ("video".equals(tag)) {
            // have got the video
            dispatchAdLoaded(ad);
        }
    }

    @Override
    public void showAd() {
        Activity ctx = activity;
        // This reads the ad that AdSession.popCachedAd has just removed from the cache.
        AdData ad = currentAd;
        Intent intent = new Intent(ctx, PanguInterstitialActivity.class);
        // The video extra is always added, even when null; playable and image are added only when
        // the ad holds them.
        intent.putExtra("pangu_video_wrapper", ad.video);

        PlayableCreative playable = ad.playable;
        if (playable != null) {
            intent.putExtra("pangu_playable_wrapper", playable);
        }

        ImageCreative image = ad.image;
        if (image != null) {
            intent.putExtra("pangu_image_wrapper", image);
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

}
