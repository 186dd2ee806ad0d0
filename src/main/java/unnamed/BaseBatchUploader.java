package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.List;

public abstract class BaseBatchUploader implements ListCallback
{
	Context context;
	AdHost listener;
	app.stat.AppComponents statComponents;
	private Uploader uploader;
	boolean loading = false;
	boolean ready = false;
	// 缓存存取
	private AdCache2 store;
	private EventQueueStore settings;
	private Handler handler;
	private Runnable scheduled;

	BaseBatchUploader(Context context, AdHost listener)
	{
		this.context = context;
		this.listener = listener;
		statComponents = app.stat.Sdk.getInstance().getConfig();
		uploader = new Uploader(statComponents);
	}

	boolean isReady()
	{
		return ready;
	}

	public void resetLoading()
	{
		if (loading)
			loading = false;
	}

	void dispatchResults(List<AdItem> adsResult)
	{
		uploader.upload(adsResult, this);
	}


	AdCache2 getBatchLimits()
	{
		if (store == null)
			store = statComponents.getBatchConfig();

		return store;
	}

	@Override
	public void onLoadSuccess(List<AdItem> adsResult)
	{
		listener.onAdsLoaded(adsResult);
		listener.onLoadSucceeded();
		loading = false;
		ready = false;
		listener.onLoadCompleted(true);
	}

	@Override
	public void onLoadFailure(List<AdItem> adsResult, String reason)
	{
		listener.onAdsFailed(adsResult);
		listener.onLoadFailed();
		loading = false;
		ready = false;
		listener.onLoadCompleted(false);
	}

	boolean isLoading()
	{
		return loading;
	}

	public EventQueueStore getQueueStore()
	{
		if (settings == null)
			settings = listener.getEventQueueStore();

		return settings;
	}

	public EventQueueStore getEventQueue()
	{
		return getQueueStore();
	}

	// Sends once after delay unless a send is pending; a negative delay means there is nothing to send.
	public void schedule(Handler handler, long delay, Runnable send)
	{
		if (loading || delay < 0)
			return;
		loading = true;
		this.handler = handler;
		scheduled = send;
		handler.postDelayed(send, delay);
	}

	public void clearScheduled()
	{
		if (handler != null)
			handler.removeCallbacks(scheduled);
		resetLoading();
	}
}
