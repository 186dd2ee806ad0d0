/*
 * Drives one ad slot. The constructor fills the inherited helper fields: the listener holder,
 * event tracker, queue, timer and tick scheduler. It then picks one request controller from the
 * slot flags. tryLoad and load store the request attributes and bind the controller to this
 * engine. They then either ask the controller to load the next ad or go through showNext. showNext
 * hands a queued session to the controller and the tracker. With the queue empty, it reports
 * waiting if the slot is active and otherwise calls checkState.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.support.adc.TextCodec;

import java.util.Map;

public class AdEngine<T extends AdRequestController> extends BaseTracker {
	final AdSettingsHolder settings;
	final AdSettingsHolder timing;

	AdEngine(final SlotConfig attributes) {
		super(attributes);
		// Both final fields name the same settingsHolder object, so they always agree.
		settings = timing = settingsHolder;

		loadRunner = new AdListenerHolder(this);
		dispatcher = new AdEventTracker(this);
		adQueue = new AdQueue(this);
		adTimer = new AdTimer(settingsHolder);
		tickScheduler = new TickScheduler(this);


		// The flags are checked in order and the first true one wins. For example, a slot with
		// both autoRefresh and preload set gets an AutoRefreshController.
		if (attributes.autoRefresh) {
			requestController = new AutoRefreshController(this);
		} else if (attributes.allowClicks) {
			requestController = new ClickableAdController(this);
		} else if (attributes.preload) {
			requestController = new PreloadAdController(this);
		} else {
			requestController = new AdRequestController(this);
		}
	}

	public void setExtras(@Nullable Map<String, Object> data){
		requestController.eventDispatcher.sendExtras(data);
	}

	/**
	 * Reads the nested settings object, unlike getSlotId, which reads slotId directly on the
	 * holder.
	 */
	public int getRetryLimit() {
		return settingsHolder.settings.maxRetries;
	}

	/**
	 * Reads settings.slotId, a different field from the holder's own slotId returned by getSlotId.
	 */
	public int getConfigSlotId() {
		return settingsHolder.settings.slotId;
	}

	public boolean loadAd() {
		return tryLoad(null);
	}

	public void show(@Nullable Map<String, Object> data) {
		requestController.eventDispatcher.sendParams(data);
	}

	/**
	 * The attributes are stored before the controller is bound, so the controller sees them when
	 * it loads. The isDestroyed check returns false here, so the guard only acts in a subclass
	 * that overrides it.
	 */
	public boolean tryLoad(Map <String, Object> data) {
		if (isDestroyed()) return false;
		setAttributes(data);
		return tryAdvance(true);
	}

	public AdEngine initialize() {
		dispatcher.start();
		return this;
	}

	public boolean hasQueuedAd() {
		return adQueue.hasSession();
	}

	/**
	 * Logs, tells the listener holder that loading started, and then reports START_ERROR through
	 * onSdkError, in that order.
	 */
	protected void logStart() {
		log(new Object[]{TextCodec.decode("JxMBExUFAg==")});
		loadRunner.notifyStart();
		onSdkError(AdEngineError.START_ERROR);
	}

	public AdEngine showNext() {
		AdSession advancingSession = adQueue.takeAd();
		if (advancingSession != null) {
			requestController.requestAd(advancingSession);
			dispatcher.onAdAvailable(advancingSession);
			log(new Object[]{TextCodec.decode("ocXdl8z6i8ra")});
		} else if (isActive()) {
			loadRunner.notifyWaiting();
			requestController.onAdDestroyed();
			log(new Object[]{TextCodec.decode("NhceBRUaGg4sBkACK1IdFQEcCxQ2")});
		} else {
			checkState();
		}
		return this;
	}

	public AdSettingsHolder getConfig() {
		return settingsHolder;
	}

	public int getSlotId() {
		return settingsHolder.slotId;
	}

	public AdEngine setListener(AdSessionListener eventListener) {
		dispatcher.setListener(eventListener);
		return this;
	}

	/**
	 * Unlike tryLoad, this also marks the controller active and returns the engine rather than a
	 * result. When an ad is queued, it calls tryAdvance(false) because bind already ran above, and
	 * the boolean result is dropped.
	 */
	public AdEngine load(Map<String, Object> data) {
		if (isDestroyed()) return this;
		setAttributes(data);
		requestController.bind(this);
		requestController.setActive(true);
		if (hasQueuedAd()) {
			tryAdvance(false);
		} else {
			showNext();
		}
		return this;
	}

	/**
	 * init says whether to bind the controller first. tryLoad passes true and load passes false
	 * because it has already bound.
	 */
	private boolean tryAdvance(boolean init) {
		if (init)
			requestController.bind(this);
		return requestController.tryLoadNextAd();
	}

	public AdEngine setActivity(Activity activity) {
		settingsHolder.setActivity(activity);
		return this;
	}

	boolean isDestroyed() {
		return false;
	}

	boolean isShowing() {
		return isEnabledFlag();
	}

	boolean isConfigValid() {
		return isEnabled();
	}

	AdQueue getAdQueue() {
		return adQueue;
	}

	/** The controller's request is over, shown or failed. */
	void onRequestFinished() {
		requestController.currentAd = null;
	}

	void logDebug(String message) {
		log(message);
	}

	void registerAd(AdSession session) {
		addEvent(session);
	}

	AdSessionListener getListener() {
		return dispatcher.listener;
	}

	public AdEngine bindToView(ViewGroup container, int childIndex) {
		requestController.bindToView(container, childIndex);
		return this;
	}
}
