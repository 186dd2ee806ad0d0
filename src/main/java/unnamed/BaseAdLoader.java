package unnamed;

import android.content.Context;

import java.util.List;

abstract class BaseAdLoader implements ListCallback
{
	Context context;
	AdHost listener;
	com.android.milliam.analy.Analyzer analyzer;
	private AnalyticsUploader dispatcher;
	boolean loading = false;
	boolean ready = false;
	// 缓存存取
	private AdCache2 store;
	private EventQueueStore settings;

	BaseAdLoader(Context mContext, AdHost listener)
	{
		this.context = mContext;
		this.listener = listener;
		analyzer = com.android.milliam.analy.AnalyticsManager.getInstance().getAnalyzer();
		dispatcher = new AnalyticsUploader(this);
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
		dispatcher.upload(adsResult);
	}


	AdCache2 getStore()
	{
		if (store == null)
			store = analyzer.getAdCache();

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
	public void onLoadFailure(List<AdItem> adsResult, String pReason)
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

	public EventQueueStore getSettings()
	{
		if (settings == null)
			settings = listener.getEventQueueStore();

		return settings;
	}
}
