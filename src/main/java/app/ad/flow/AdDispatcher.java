package app.ad.flow;

import ads.core.AdEventReporter;
import ads.core.EventTracker;
import ads.core.AdLogger;
import app.ad.sdk.model.AdData;

import android.app.Activity;
import android.os.Bundle;

import com.gallafen.android.sdk.AdListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdZoneInfo;
import unnamed.StatusCode;

/**
 * A AdDispatcher instance is responsible for dispatching ad events to its
 * listeners and reporting them as tracking events.
 *
 * @param <T> The corresponding listener type
 */
public class AdDispatcher<T extends AdListener, E extends AdSession> {

	public String zoneId;
	public Activity activity;
	/**
	 * This is a plain ArrayList. A listener must not add or remove listeners from inside a
	 * callback, or the dispatch loops throw ConcurrentModificationException.
	 */
	public List<T> listeners;

	// Set right before showAd() is called.
	public static AdData currentAd;

	/**
	 * Registers itself with the EventTracker under zoneId. AdSession.destroy removes that entry
	 * again.
	 */
	public AdDispatcher(String zoneId, Activity activity, E slot) {
		this.listeners = new ArrayList<>();
		this.zoneId = zoneId;
		this.activity = activity;
		((EventTracker) AdFactory.getEventSink()).registerAd(zoneId, this);
	}

	/**
	 * Caches the creatives of the given ad.
	 *
	 * @param ad the loaded ad
	 */
	public void loadAd(AdData ad) {
		// override this in sub class.
	}

	public void showAd() {
		// override this in sub class.
	}

	/**
	 * A null bundle is replaced with a new one. ad_type is added only when the zone has a known
	 * config. The event is reported before listeners are notified.
	 */
	public void dispatchLoadFailed(String zoneId, Bundle bundle, StatusCode error) {
		AdLogger.adLog.logDebug(String.format("dispatchSdkAdLoadFailed, error:%s", error.toString()));
		AdFactory.getEventHooks();
		AdEventReporter reporter = (AdEventReporter) AdFactory.getEventReporter();
		if (bundle == null) {
			bundle = new Bundle();
		}
		bundle.putString("zone_id", zoneId);
		AdZoneInfo zoneInfo = AdFactory.getSspConfigManager().adZoneInfos.get(zoneId);
		if (zoneInfo != null) {
			bundle.putInt("ad_type", zoneInfo.adFormat.getValue());
		}
		bundle.putInt("error_code", error.getCode());
		bundle.putString("msg", error.getMessage());
		// Report
		reporter.trackEvent("ad_sdk_req_fail", bundle);
		// Notify
		for (T obj : listeners) {
			obj.onAdLoadFailed(zoneId, error);
		}
	}

	/**
	 * elapsed_time counts from ad.requestTime, so it covers both the request and creative caching.
	 * ad.adImpl and ad.rtbAd must be non-null.
	 */
	public void dispatchAdLoaded(AdData ad) {
		AdLogger.adLog.logDebug(String.format("dispatchAdLoaded"));
		AdFactory.getEventHooks();
		AdEventReporter reporter = (AdEventReporter) AdFactory.getEventReporter();
		Bundle bundle = new Bundle();
		bundle.putInt("ad_type", ad.adImpl.getFormat().getValue());
		bundle.putLong("elapsed_time", System.currentTimeMillis() - ad.requestTime);
		bundle.putString("battr", String.valueOf(ad.item.battr));
		// Report
		reporter.fillAdParams(bundle, ad);
		reporter.trackEvent("ad_fill_suc", bundle);
		for (T obj : listeners) {
			obj.onAdLoaded(ad.adImpl);
		}
	}

	/**
	 * Reported as ad_imp_fail, with ad_type only when the zone config is known. Listeners are
	 * notified after reporting.
	 */
	public void dispatchShowFailed(String zoneId, Bundle bundle, StatusCode error) {
		AdLogger.adLog.logDebug(String.format("dispatchAdShowedFail, error:%s", error.toString()));
		AdFactory.getEventHooks();
		if (bundle == null) {
			bundle = new Bundle();
		}
		bundle.putInt("error_code", error.getCode());
		bundle.putString("msg", error.getMessage());
		AdEventReporter reporter = (AdEventReporter) AdFactory.getEventReporter();
		bundle.putString("zone_id", zoneId);
		AdZoneInfo zoneInfo = AdFactory.getSspConfigManager().adZoneInfos.get(zoneId);
		if (zoneInfo != null) {
			bundle.putInt("ad_type", zoneInfo.adFormat.getValue());
		}
		bundle.putInt("error_code", error.getCode());
		bundle.putString("msg", error.getMessage());
		reporter.trackEvent("ad_imp_fail", bundle);
		for (T obj : listeners) {
			obj.onAdShowFailed(zoneId, error);
		}
	}
}
