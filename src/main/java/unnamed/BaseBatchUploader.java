package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.List;

public abstract class BaseBatchUploader implements ListCallback
{
	Context context;
	UploadHost listener;
	app.stat.AppComponents statComponents;
	private Uploader uploader;
	boolean loading = false;
	boolean ready = false;
	// 缓存存取
	private BatchLimits store;
	private EventQueueStore settings;
	private Handler handler;
	private Runnable scheduled;

	BaseBatchUploader(Context context, UploadHost listener)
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

	void dispatchResults(List<QueuedEvent> adsResult)
	{
		uploader.upload(adsResult, this);
	}


	BatchLimits getBatchLimits()
	{
		// Batch limits and the queue store are fetched on first use and kept.
		if (store == null)
			store = statComponents.getBatchConfig();

		return store;
	}

	@Override
	public void onLoadSuccess(List<QueuedEvent> adsResult)
	{
		// Listeners hear events, success, then completed; loading and ready are reset before
		// completed, so a new send can be scheduled from it.
		listener.onEventsUploaded(adsResult);
		listener.onUploadSucceeded();
		loading = false;
		ready = false;
		listener.onUploadCompleted(true);
	}

	@Override
	public void onLoadFailure(List<QueuedEvent> adsResult, String reason)
	{
		listener.onEventsFailed(adsResult);
		listener.onUploadFailed();
		loading = false;
		ready = false;
		listener.onUploadCompleted(false);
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
		// loading allows one send at a time: a schedule while one is pending or uploading is
		// dropped.
		if (loading || delay < 0)
			return;
		loading = true;
		this.handler = handler;
		scheduled = send;
		handler.postDelayed(send, delay);
	}

	public void clearScheduled()
	{
		// handler is null until the first schedule.
		if (handler != null)
			handler.removeCallbacks(scheduled);
		// Clearing also lets the next schedule post, even while an upload is in flight.
		resetLoading();
	}
}
