package app.ad.flow;

import ads.core.AdxAdLoader;
import ads.core.EventTracker;
import ads.core.AdLogger;
import app.ad.sdk.model.AdData;

import android.os.Bundle;

import com.gallafen.android.sdk.AdFormat;
import com.gallafen.android.sdk.AdListener;

import java.util.List;

import unnamed.AdErrors;
import unnamed.AdRequestTask;

/**
 * AdSession is the base class of ad controllers and holds their
 * common properties.
 *
 * @param <T> the listener type corresponding to the managed ad slot
 * @param <E> the implementation type of this session
 */
public abstract class AdSession<T extends AdListener, E extends AdSession> {

	public AdDispatcher<T, E> dispatcher;

	public String zoneId;

	public AdSession(String zoneId) {
		this.zoneId = zoneId;
	}

	/**
	 * Sends an ad request for the current zone.
	 */
	public void load() {
		AdRequestTask session = new AdRequestTask(this.zoneId);
		session.request.format = createFormat();
		session.start();
	}

	/**
	 * Does nothing when there is no dispatcher, when the listener is null, or when it was never
	 * added.
	 */
	public void removeListener(T listener) {
		AdDispatcher<T, E> dispatcher = this.dispatcher;
		if (dispatcher == null) {
			return;
		}

		if (listener != null && dispatcher.listeners.contains(listener)) {
			dispatcher.listeners.remove(listener);
		}
	}

	/**
	 * Ignored when there is no dispatcher or the listener is null. A listener already present is
	 * not added again, so it receives each event once.
	 */
	public void addListener(T listener) {
		AdDispatcher<T, E> dispatcher = this.dispatcher;
		if (dispatcher == null) {
			return;
		}

		if (listener != null && !dispatcher.listeners.contains(listener)) {
			dispatcher.listeners.add(listener);
		}
	}

	/**
	 * Pops a cached ad of the current zone and shows it, or reports a
	 * show failure when none is cached.
	 */
	public void popCachedAd() {
		if (this.dispatcher == null) {
			return;
		}

		AdxAdLoader loader = (AdxAdLoader) AdFactory.getAdLoader();
		String zoneId = this.zoneId;
		AdData ad = loader.getCachedAd(zoneId);
		if (ad != null) {
			// The ad is removed from both the zone list and the impId map so it cannot be popped
			// twice. The zone list must exist whenever getCachedAd returns an ad.
			List<AdData> ads = loader.adsByZone.get(zoneId);
			ads.remove(ad);
			loader.adsByImpId.remove(ad.impId);
			AdLogger.adLog.logDebug(
					String.format("pop one ad and remove from memory cache map[%s], \nand the size of left cache is:%d",
							ad.item.toString(), ads.size()));
		}

		if (ad == null) { // fast fail
			Bundle bundle = new Bundle();
			this.dispatcher.dispatchShowFailed(this.zoneId, bundle, AdErrors.NO_CACHED_AD);
			return;
		}

		AdDispatcher<T, E> dispatcher = this.dispatcher;
		// currentAd is static and shared by all dispatchers. It must be set before showAd, which
		// reads it.
		AdDispatcher.currentAd = ad;
		dispatcher.showAd();
	}

	/**
	 * Unregisters the dispatcher and releases its activity.
	 */
	public void destroy() {
		AdDispatcher<T, E> dispatcher = this.dispatcher;
		if (dispatcher == null) {
			return;
		}

		// Undoes the registerAd call made in the AdDispatcher constructor. Clearing
		// this.dispatcher turns later calls on this session into no-ops.
		String zoneId = dispatcher.zoneId;
		// 摧毁广告
		((EventTracker) AdFactory.getEventSink()).adsByZone.remove(zoneId);
		dispatcher.activity = null;
		this.dispatcher = null;
	}

	public abstract AdFormat createFormat();

}
