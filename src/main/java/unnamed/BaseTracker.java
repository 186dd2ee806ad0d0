package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.android.milliam.utils.DebugLog;
import com.support.adc.StringDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * BaseTracker 是广告基类，定义统计流程以及事件分发。
 */
public class BaseTracker implements AdSessionListener {

	private Map<String, Object> attributes = new HashMap<>();


	protected AdTimer adTimer;
	protected TickScheduler tickScheduler;

	protected AdRequestController requestController;
	protected AdSettingsHolder settingsHolder;
	protected AdEventTracker dispatcher;
	protected AdListenerHolder loadRunner;

	protected AdQueue adQueue;

	public boolean isActive() {
		return loadRunner.isActive();
	}

	public boolean isNetworkReady() {
		return settingsHolder.isNetworkReady();
	}

	public long getElapsedTime() {
		return Math.abs(System.currentTimeMillis() - requestController.lastLoadTime);
	}

	public String getAttributeId() {
		String id = "";
		if (attributes != null) {
			try {
				id = (String) attributes.get(StringDecoder.decode(""));
			} catch (Exception e) {
			}
		}
		return id;
	}

	public boolean isEnabled() {
		return settingsHolder.isEnabled();
	}

	public boolean isEnabledFlag() {
		return requestController.loading;
	}

	void checkState() {
		settingsHolder.update();

		boolean enabled = settingsHolder.isReady();
		boolean active;

		if (!enabled) {
			active = false;
			if (requestController.active) {
				AdEngineError err = AdEngineError.create(StringDecoder.decode(""));
				requestController.finishLoad(err, false);
				dispatcher.dispatchError(err);
			}

		} else {
			active = true;
		}

		if (active) {
			log(StringDecoder.decode(""));
			requestController.onRestart();
			loadRunner.onRestart();
		}

	}

	AdQueue getSender() {
		return adQueue;
	}

	boolean isThrottled() {
		// 1 秒内重复调用视为过于频繁
		boolean state;

		if (Math.abs(System.currentTimeMillis() - lastCheckTime.get()) < 1000L) {
			DebugLog.logWarn(StringDecoder.decode(""), StringDecoder.decode(""));
			state = true;
		} else {
			state = false;
			lastCheckTime.set(System.currentTimeMillis());
		}
		return state;
	}

	private AtomicLong lastCheckTime = new AtomicLong(0);

	public Map<String, Object> getAttributes() {
		return attributes;
	}

	public boolean isReady() {
		return settingsHolder.isReady();
	}

	/**
	 * 设置属性参数，并记录更新时间
	 */
	public void setAttributes(@NonNull Map<String, Object> attribute) {
		DebugLog.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + attribute);
		this.attributes = attribute;
		this.lastUpdateTime = String.valueOf(System.currentTimeMillis());
	}

	@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
	AdEventTracker getDispatcher() {
		return dispatcher;
	}

	private String lastUpdateTime = "";

	public String getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void onIdle() {

	}


	@Override
	public void onAdClicked(AdSession session) {
		if (session == null) {
			return;
		}

		log(StringDecoder.decode("") + session.getInfo().toString());
		requestController.onClicked(session);
		dispatcher.dispatchClicked(session);
		loadRunner.onClicked(session);
	}

	void addEvent(AdSession session) {
		loadRunner.addSession(session);
	}

	@Override
	public void onAdClosed(AdSession session) {
		log(StringDecoder.decode("") + session.getInfo());
		session.finish();
		dispatcher.dispatchClosed(session);
		requestController.onAdFinished(session);
	}

	@Override
	public void onAdShowed(AdSession session) {
		log(StringDecoder.decode(""));
		dispatcher.dispatchShowed(session);
		requestController.onShowed(session);
		loadRunner.onShowed(session);
	}


	protected void release() {
		log(StringDecoder.decode(""));
		requestController.release();
		adQueue.clear();
		dispatcher.release();
	}

	@Override
	public void onAdShowFailed(AdSession session, AdResult err) {
		log(StringDecoder.decode(""));
		dispatcher.dispatchShowFailed(session, err);

		requestController.onShowFailed(session);

		if (session != null) {
			session.finish();
		}
	}

	@Override
	public void onSdkError(AdEngineError err) {
		log(StringDecoder.decode(""), err);
		dispatcher.dispatchError(err);

		requestController.onLoadError(err);
	}

	@Override
	public void onAdLoadFailed(AdSession session, AdEngineError err) {
		log(StringDecoder.decode(""), err);
		dispatcher.dispatchLoadFailed(session, err);

		requestController.onLoadError(err);
	}

	@Override
	public void onAdLoaded(AdSession session) {
		log(StringDecoder.decode(""));
		dispatcher.dispatchLoaded(session);

		loadRunner.onLoaded(session);
		requestController.onLoaded(session);
	}


	public void log(Object... message) {
		tickScheduler.log(message);
	}

	public BaseTracker(SlotConfig adConfig) {
		super();
		this.settingsHolder = new AdSettingsHolder(adConfig);
		CallbackRegistry.getInstance().register(settingsHolder.key, this);
	}
}
