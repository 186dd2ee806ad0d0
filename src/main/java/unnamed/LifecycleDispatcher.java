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
	public ActivityLifecycleTracker activityTracker;
	public ForegroundTracker foregroundTracker;

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState)
	{
		foregroundTracker.onActivityCreated(activity, savedInstanceState);
		activityTracker.onActivityCreated(activity, savedInstanceState);
	}

	@Override
	public void onActivityDestroyed(Activity activity)
	{
		foregroundTracker.onActivityDestroyed(activity);
		activityTracker.onActivityDestroyed(activity);
	}

	@Override
	public void onActivityPaused(Activity activity)
	{
		foregroundTracker.onActivityPaused(activity);
		activityTracker.onActivityPaused(activity);
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState)
	{
		foregroundTracker.onActivitySaveInstanceState(activity, outState);
		activityTracker.onActivitySaveInstanceState(activity, outState);
	}

	public LifecycleDispatcher(Sdk pLifecycleListener)
	{
		DelayedTaskHandler mCallbackHandler = DelayedTaskHandler.create();
		foregroundTracker = new ForegroundTracker(pLifecycleListener, mCallbackHandler);
		activityTracker = new ActivityLifecycleTracker(pLifecycleListener, mCallbackHandler);
	}

	@Override
	public void onActivityResumed(Activity activity)
	{
		foregroundTracker.onActivityResumed(activity);
		activityTracker.onActivityResumed(activity);
	}

	@Override
	public void onActivityStarted(Activity activity)
	{
		foregroundTracker.onActivityStarted(activity);
		activityTracker.onActivityStarted(activity);
	}

	@Override
	public void onActivityStopped(Activity activity)
	{
		foregroundTracker.onActivityStopped(activity);
		activityTracker.onActivityStopped(activity);
	}
}
