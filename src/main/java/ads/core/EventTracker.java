/*
 * Routes ad lifecycle events to the AdDispatcher registered for each zone. Every public on* method
 * posts its private dispatch counterpart through AdFactory.postTask, so the work runs later as a
 * task rather than on the caller's stack. The dispatch methods read the shared static
 * AdDispatcher.currentAd, send an analytics event, fire postbacks through PostbackTracker and call
 * the dispatcher's listeners. Events for a zone with no registered dispatcher are dropped.
 * registerAd must come before a zone's events. Events that read currentAd expect it to be set, and
 * dispatchAdHidden sets it back to null at the end.
 */
package ads.core;

import app.ad.flow.AdDispatcher;
import app.ad.flow.AdFactory;
import app.ad.flow.PanguAdImpl;
import app.ad.flow.RewardAdPresenter;
import app.ad.creative.AdModel;
import app.ad.sdk.model.AdData;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.gallafen.android.sdk.AdFormat;
import com.gallafen.android.sdk.AdListener;
import com.gallafen.android.sdk.RewardAdListener;
import com.safedk.android.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdZoneInfo;
import unnamed.StatusCode;
import unnamed.PackageChecker;

public class EventTracker implements EventSink {
    /**
     * Keyed by zone id. A second registerAd for the same zone replaces the earlier dispatcher.
     */
    public Map<String, AdDispatcher> adsByZone = new HashMap<>();

    /**
     * 广告观看完成
     */
    private void dispatchVideoComplete(final String zoneId) {
        AdDispatcher ad = adsByZone.get(zoneId);
        if (ad == null) return;
        // Only reward presenters get completion handling. Any other dispatcher type ignores this
        // event.
        if (ad instanceof RewardAdPresenter) {
            RewardAdPresenter rewardAd = (RewardAdPresenter) ad;
            AdLogger.dispatch.logDebug(String.format("dispatchVideoComplete"));
            AdData currentAd = AdDispatcher.currentAd;
            AdFactory.getEventHooks().onAdComplete(currentAd);
            AdEventReporter adEventReporter = (AdEventReporter) AdFactory.getEventReporter();
            Bundle bundle = new Bundle();
            adEventReporter.fillAdParams(bundle, currentAd);
            // The reward event is sent before the end-show postback and before the listeners are
            // told of completion.
            adEventReporter.trackEvent("ad_reward", bundle);
            ((PostbackTracker) AdFactory.getPostbackTracker()).trackEndShow(currentAd);
            for (RewardAdListener rAdListener : rewardAd.listeners) {
                rAdListener.onVideoComplete(AdDispatcher.currentAd.adImpl);
            }
        }
    }

    /**
     * 广告点击
     */
    private void dispatchAdClicked(final String zoneId, Bundle customParams) {
        // Resolves the landing URL for the current ad, opens it in the store app or through
        // AdFactory.openUrl, then sends the click postback, saves a timestamp, reports the event
        // and notifies listeners.
        AdDispatcher<?, ?> ad = adsByZone.get(zoneId);
        if (ad == null) return;
        AdLogger.dispatch.logDebug(String.format("dispatchAdClicked"));
        AdData currentAd = AdDispatcher.currentAd;
        AdFactory.getEventHooks().onAdClicked(currentAd);

        PostbackTracker tracker = (PostbackTracker) AdFactory.getPostbackTracker();
        String resolvedUrl = AdFactory.resolveUrl(currentAd, currentAd.item.landingUrl);
        Context context = AdFactory.getAppContext().context;
        boolean opened = false;
        // With no context or an empty URL nothing is opened, but the postback, timestamp and event
        // below still run.
        if (context != null) {
            if (!TextUtils.isEmpty(resolvedUrl)) {
                // When the store package is not installed, the whole store path is skipped and the
                // URL goes straight to openUrl below.
                if (PackageChecker.isPackageInstalled(
                        context,
                        "com.android.vending"
                )) {
                    try {
                        // A URL that is already in market form skips the rewriting and is handed
                        // to the store intent unchanged.
                        if (!resolvedUrl.startsWith("market://details?id=")) {
                            // Only these web store detail links are rewritten. Any other http or
                            // https link is opened directly as a web page.
                            if (!resolvedUrl.startsWith("http://play.google.com/store/apps/details")
                                    && !resolvedUrl.startsWith("https://play.google.com/store/apps/details")) {
                                if (resolvedUrl.startsWith("http://") || resolvedUrl.startsWith("https://")) {
                                    AdFactory.openUrl(context, resolvedUrl);
                                    opened = true;
                                }
                            } else {
                                resolvedUrl = resolvedUrl.substring(resolvedUrl.indexOf("id=") + 3);
                            }

                            if (!opened) {
                                resolvedUrl = "market://details?id=" + resolvedUrl;
                            }
                        }

                        // 普通网页链接已在上面打开，其余交给应用商店
                        if (!opened) {
                            // Setting the package sends the view intent only to the store app, not
                            // to a chooser.
                            Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse(resolvedUrl));
                            marketIntent.setPackage("com.android.vending");
                            // An Activity context gets a new document with no history. Other
                            // contexts need FLAG_ACTIVITY_NEW_TASK, because Android requires it
                            // for starting an activity from outside an Activity.
                            if (context instanceof Activity) {
                                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            } else {
                                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                }
                            }

                            EventTracker.startActivitySafely(context, marketIntent);
                            opened = true;
                        }
                    } catch (Exception ignored) {
                    }
                }

                // Reached when the store app is missing or an exception hit before opened was set.
                // resolvedUrl may already hold the rewritten market form at that point.
                if (!opened) {
                    AdFactory.openUrl(context, resolvedUrl);
                }
            }
        }
        tracker.trackClick(currentAd);
        // Saves the click time under the ad's request id. dispatchAdShowed saves the show time the
        // same way under a different key.
        AdFactory.getInstallTracker().saveValue(currentAd.item.requestId, "a_c_at", System.currentTimeMillis());
        AdEventReporter adEventReporter = (AdEventReporter) AdFactory.getEventReporter();
        // The caller's bundle is reused when given, so the ad parameters are added into the
        // caller's own object.
        Bundle bundle = customParams;
        if (bundle == null) {
            bundle = new Bundle();
        }
        adEventReporter.fillAdParams(bundle, currentAd);
        adEventReporter.trackEvent("ad_click", bundle);

        for (AdListener listener : ad.listeners) {
            listener.onAdClicked(AdDispatcher.currentAd.adImpl);
        }
    }

    /**
     * 广告展示成功
     */
    private void dispatchAdShowed(final String zoneId) {
        // Sends the show postback, saves a show timestamp and reports the impression event with
        // the item's battr value as a string, then notifies listeners.
        AdDispatcher<?, ?> ad = adsByZone.get(zoneId);
        if (ad == null) return;
        AdLogger.dispatch.logDebug(String.format("dispatchAdShowed"));
        AdData currentAd = AdDispatcher.currentAd;
        AdFactory.getEventHooks().onAdShowed(currentAd);
        ((PostbackTracker) AdFactory.getPostbackTracker()).trackShow(currentAd);
        AdFactory.getInstallTracker().saveValue(currentAd.item.requestId, "a_s_at", System.currentTimeMillis());
        AdEventReporter adEventReporter = (AdEventReporter) AdFactory.getEventReporter();
        Bundle bundle = new Bundle();
        bundle.putString("battr", String.valueOf(currentAd.item.battr));
        adEventReporter.fillAdParams(bundle, currentAd);
        adEventReporter.trackEvent("ad_imp_suc", bundle);

        for (AdListener listener : ad.listeners) {
            listener.onAdShowed(AdDispatcher.currentAd.adImpl);
        }
    }

    /**
     * 广告隐藏
     */
    private void dispatchAdHidden(final String zoneId) {
        AdDispatcher<?, ?> ad = adsByZone.get(zoneId);
        if (ad == null) return;
        AdLogger.dispatch.logDebug(String.format("dispatchAdHidden"));
        // Errors while reporting or notifying are logged rather than thrown, so the reset of
        // currentAd below always runs.
        try {
            AdData currentAd = AdDispatcher.currentAd;
            AdFactory.getEventHooks().onAdHidden(currentAd);
            AdEventReporter adEventReporter = (AdEventReporter) AdFactory.getEventReporter();
            Bundle bundle = new Bundle();
            adEventReporter.fillAdParams(bundle, currentAd);
            adEventReporter.trackEvent("ad_close", bundle);
            for (AdListener listener : ad.listeners) {
                listener.onAdHidden(AdDispatcher.currentAd.adImpl);
            }
        } catch (Exception e) {
            AdLogger.dispatch.logError(String.format("dispatchAdHidden Exception:%s", e.getLocalizedMessage()));
        }
        // Clears the shared current ad once it is hidden. Later events that read currentAd depend
        // on a new ad being set first.
        AdDispatcher.currentAd = null;
    }

    /**
     * 广告开始播放，激励视频
     */
    private void dispatchVideoStart(final String zoneId) {
        AdDispatcher ad = adsByZone.get(zoneId);
        if (ad == null) return;
        if (ad instanceof RewardAdPresenter) {
            RewardAdPresenter rewardAd = (RewardAdPresenter) ad;
            AdLogger.dispatch.logDebug(String.format("dispatchVideoStart"));
            for (RewardAdListener rAdListener : rewardAd.listeners) {
                rAdListener.onVideoStart(AdDispatcher.currentAd.adImpl);
            }
        }
    }

    /**
     * 为本次下发的广告信息生成对外的广告对象，并交给对应广告位加载
     */
    private void dispatchAdInfo(final String zoneId, final AdData ad) {
        AdDispatcher adDispatcher = adsByZone.get(zoneId);
        if (adDispatcher == null) return;
        // Skips the load when the registered dispatcher's own zoneId differs from the key it was
        // found under.
        if (!TextUtils.equals(zoneId, adDispatcher.zoneId)) return;
        AdZoneInfo config = AdFactory.getSspConfigManager().adZoneInfos.get(zoneId);
        // A zone with no config yet falls back to AdFormat.DEFAULT.
        AdFormat adFormat = config != null ? config.adFormat : AdFormat.DEFAULT;
        AdData.AdItem item = ad.item;
        String creativeId = item.creativeId;
        String campaignId = item.campaignId;
        PanguAdImpl adImpl = new PanguAdImpl();
        adImpl.zoneId = zoneId;
        adImpl.format = adFormat;
        adImpl.creativeId = creativeId;
        adImpl.campaignId = campaignId;
        // The public ad object is attached to the AdData before loading. The listener calls above
        // pass currentAd.adImpl to callers.
        ad.adImpl = adImpl;
        adDispatcher.loadAd(ad);
    }

    /**
     * 加载失败通知
     */
    private void dispatchAdLoadFailed(final String zoneId,
                                      @Nullable final AdData adModel,
                                      final Bundle customParams,
                                      final StatusCode error) {
        AdDispatcher<?, ?> ad = adsByZone.get(zoneId);
        if (ad == null) return;
        AdLogger.dispatch.logDebug(String.format("dispatchAdLoadFailed, error:%s", error.toString()));
        AdFactory.getEventHooks().onAdError(adModel);
        AdEventReporter adEventReporter = (AdEventReporter) AdFactory.getEventReporter();
        // The caller's bundle, when given, is changed in place: zone_id, ad_type, error_code and
        // msg are written into it.
        Bundle bundle = customParams != null ? customParams : new Bundle();
        bundle.putString("zone_id", zoneId);
        AdZoneInfo zoneInfo = AdFactory.getSspConfigManager().adZoneInfos.get(zoneId);
        if (zoneInfo != null) {
            // ad_type is added only when the zone's config is known.
            bundle.putInt("ad_type", zoneInfo.adFormat.getValue());
        }
        bundle.putInt("error_code", error.getCode());
        bundle.putString("msg", error.getName());
        adEventReporter.fillAdParams(bundle, adModel);
        adEventReporter.trackEvent("ad_fill_fail", bundle);
        // Listeners hear of the failure only when req_index is absent or not positive. For
        // example, a bundle with req_index 1 is still reported as ad_fill_fail, but no
        // onAdLoadFailed call is made.
        int requestIndex = bundle.getInt("req_index", 0);
        if (requestIndex <= 0) {
            for (AdListener adListener : ad.listeners) {
                adListener.onAdLoadFailed(zoneId, error);
            }
        }
    }

    /**
     * @param showStatus 3：标记普通素材，13：标记激励素材，结束展示上报时读取
     */
    private void markEndShowType(final String zoneId, final int showStatus) {
        AdDispatcher ad = adsByZone.get(zoneId);
        if (ad == null) return;
        AdModel cr = null;
        // 3 marks the normal creative and 13 marks the reward creative. Any other value, or a null
        // creative, changes nothing. PostbackTracker.trackEndShow reads only the reward creative's
        // flag.
        if (showStatus == 3) {
            cr = AdDispatcher.currentAd.normalCreative;
        } else if (showStatus == 13) {
            cr = AdDispatcher.currentAd.rewardCreative;
        }
        if (cr != null) {
            cr.cached = true;
        }
    }

    /**
     * 广告资源加载失败
     */
    private void dispatchCreativeError(final String zoneId,
                                       final AdModel model,
                                       Bundle customParams,
                                       StatusCode error) {
        AdDispatcher dispatcher = adsByZone.get(zoneId);
        if (dispatcher == null) return;
        // Only reward presenters get the show failure. For any other dispatcher type, this event
        // is dropped.
        if (dispatcher instanceof RewardAdPresenter) {
            // When a model is given, customParams must be non-null, since the campaign, creative,
            // request and impression ids are written into it.
            if (model != null) {
                customParams.putString("c_id", model.campaignId);
                customParams.putString("cr_id", model.creativeId);
                customParams.putString("request_id", model.requestId);
                customParams.putString("imp_id", model.impressionId);
            }
            ((RewardAdPresenter) dispatcher).dispatchShowFailed(zoneId, customParams, error);
        }
    }

    private void dispatchAdErrorBundle(final String zoneId, final Bundle bundle, final StatusCode error) {
        AdDispatcher dispatcher = adsByZone.get(zoneId);
        if (dispatcher == null) return;
        // Passes the caller's bundle through unchanged as a load failure.
        dispatcher.dispatchLoadFailed(zoneId, bundle, error);
    }

    private void dispatchAdError(final String zoneId, final StatusCode error) {
        AdDispatcher adDispatcher = adsByZone.get(zoneId);
        if (adDispatcher == null) return;
        // Reports a show failure with an empty bundle.
        adDispatcher.dispatchShowFailed(zoneId, new Bundle(), error);
    }

    /**
     * A null intent is ignored. The context must be non-null, and whatever startActivity throws
     * reaches the caller.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    public void onVideoComplete(final String zoneId) {
        // Each public event method below only posts its dispatch counterpart, so it returns before
        // any dispatch work runs.
        AdFactory.postTask(() -> dispatchVideoComplete(zoneId));
    }

    public void onAdShowed(final String zoneId) {
        AdFactory.postTask(() -> dispatchAdShowed(zoneId));
    }

    public void onAdHidden(final String zoneId) {
        AdFactory.postTask(() -> dispatchAdHidden(zoneId));
    }

    public void onVideoStart(final String zoneId) {
        AdFactory.postTask(() -> dispatchVideoStart(zoneId));
    }

    public void onAdInfo(final String zoneId, final AdData ad) {
        AdFactory.postTask(() -> dispatchAdInfo(zoneId, ad));
    }

    public void onAdLoadFailed(final String zoneId,
                               @Nullable final AdData adModel,
                               final Bundle customParams,
                               final StatusCode error) {
        AdFactory.postTask(() -> dispatchAdLoadFailed(zoneId, adModel, customParams, error));
    }

    public void onCreativeError(final String zoneId,
                                @Nullable final AdModel model,
                                final Bundle customParams,
                                final StatusCode error) {
        AdFactory.postTask(() -> dispatchCreativeError(zoneId, model, customParams, error));
    }

    public void onAdClicked(final String zoneId, final Bundle customParams) {
        AdFactory.postTask(() -> dispatchAdClicked(zoneId, customParams));
    }

    public void onAdErrorBundle(final String zoneId,
                                final Bundle data,
                                final StatusCode error) {
        AdFactory.postTask(() -> dispatchAdErrorBundle(zoneId, data, error));
    }

    public void onAdError(final String zoneId, final StatusCode error) {
        AdFactory.postTask(() -> dispatchAdError(zoneId, error));
    }

    public void onEndShowType(final String zoneId, final int showType) {
        AdFactory.postTask(() -> markEndShowType(zoneId, showType));
    }

    public void registerAd(String zoneId, AdDispatcher ad) {
        // Must run before events for this zone, because each dispatch method returns early when no
        // dispatcher is found.
        adsByZone.put(zoneId, ad);
    }
}
