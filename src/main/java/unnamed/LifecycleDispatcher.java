package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import app.stat.Sdk;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class LifecycleDispatcher implements Application.ActivityLifecycleCallbacks
{
	public ActivityLifecycleTracker reporting;
	public ForegroundTracker analytics;

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState)
	{
		analytics.onActivityCreated(activity, savedInstanceState);
		reporting.onActivityCreated(activity, savedInstanceState);
	}

	@Override
	public void onActivityDestroyed(Activity activity)
	{
		analytics.onActivityDestroyed(activity);
		reporting.onActivityDestroyed(activity);
	}

	@Override
	public void onActivityPaused(Activity activity)
	{
		analytics.onActivityPaused(activity);
		reporting.onActivityPaused(activity);
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState)
	{
		analytics.onActivitySaveInstanceState(activity, outState);
		reporting.onActivitySaveInstanceState(activity, outState);
	}

	public LifecycleDispatcher(Sdk pLifecycleListener)
	{
		DelayedTaskHandler mCallbackHandler = DelayedTaskHandler.create();
		analytics = new ForegroundTracker(pLifecycleListener, mCallbackHandler);
		reporting = new ActivityLifecycleTracker(pLifecycleListener, mCallbackHandler);
	}

	@Override
	public void onActivityResumed(Activity activity)
	{
		analytics.onActivityResumed(activity);
		reporting.onActivityResumed(activity);
	}

	@Override
	public void onActivityStarted(Activity activity)
	{
		analytics.onActivityStarted(activity);
		reporting.onActivityStarted(activity);
	}

	@Override
	public void onActivityStopped(Activity activity)
	{
		analytics.onActivityStopped(activity);
		reporting.onActivityStopped(activity);
	}
}
