/*
 * Hosts a Unity player as the whole content view and forwards lifecycle, configuration, memory and
 * input events to it once onCreate has finished. A static field allows one live instance, so a
 * second instance finishes itself at once. onCreate passes one intent extra through decodeExtra
 * and writes it back. It also tells the AdManager singleton about create, resume and destroy.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import androidx.annotation.NonNull;

import com.applovin.impl.sdk.k94rU;
import com.unity3d.player.UnityPlayer;

public class UnityActivity extends Activity {

	/**
	 * Set in onCreate by the first instance and cleared in onDestroy only by that same instance.
	 */
	@SuppressLint("StaticFieldLeak")
	private static Activity activeInstance = null;

	protected UnityPlayer unityPlayer;
	/**
	 * Set true only as the last step of onCreate. A finished duplicate, or a setup that throws
	 * earlier, therefore never forwards events or calls AdManager.
	 */
	private boolean unityReady;

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only ACTION_MULTIPLE key events are injected here. All others take the normal dispatch
		// path, which can reach onKeyDown and onKeyUp below.
		if (unityReady && event.getAction() == KeyEvent.ACTION_MULTIPLE
				&& unityPlayer != null) {
			return unityPlayer.injectEvent(event);
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (unityReady && unityPlayer != null)
			unityPlayer.configurationChanged(newConfig);
	}

	@Override protected void onCreate(Bundle savedInstance) {
		// Window features must be requested before any content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstance);

		// A duplicate returns before unityReady is set, so its onDestroy skips the player and
		// AdManager and leaves activeInstance alone.
		if (activeInstance != null) {
			finish();
			return;
		} else {
			activeInstance = this;
		}

		// The extra is read, passed through decodeExtra and written back under the same key before
		// the player is created.
		final String extra = getIntent().getStringExtra(k94rU.k94rU("R15bRUg="));
		final String trimmedExtra = decodeExtra(extra);
		getIntent().putExtra(k94rU.k94rU("R15bRUg="), trimmedExtra);

		unityPlayer = new UnityPlayer(this);
		setContentView(unityPlayer);
		// Focus on the player view lets it receive key input.
		unityPlayer.requestFocus();

		AdManager.sInstance.onCreate();

		unityReady = true;
	}

	@Override protected void onDestroy() {
		if (unityReady && unityPlayer != null)
			unityPlayer.destroy();

		// Clearing the static reference lets a later instance start normally instead of finishing
		// itself.
		if (this == activeInstance)
			activeInstance = null;

		if (unityReady)
			AdManager.sInstance.onDestroy();

		super.onDestroy();
	}

	@Override public boolean onGenericMotionEvent(MotionEvent event) {
		if (unityReady && unityPlayer != null)
			return unityPlayer.injectEvent(event);
		return super.onGenericMotionEvent(event);
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (unityReady && unityPlayer != null)
			return unityPlayer.injectEvent(event);
		return super.onKeyDown(keyCode, event);
	}

	@Override public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (unityReady && unityPlayer != null)
			return unityPlayer.injectEvent(event);
		return super.onKeyUp(keyCode, event);
	}

	@Override public void onLowMemory() {
		super.onLowMemory();
		if (unityReady && unityPlayer != null)
			unityPlayer.lowMemory();
	}

	/**
	 * setIntent makes later getIntent calls return the new intent rather than the one the activity
	 * started with.
	 */
	@Override protected void onNewIntent(Intent intent) {
		setIntent(intent);
		if (unityReady && unityPlayer != null)
			unityPlayer.newIntent(intent);
	}

	@Override protected void onPause() {
		super.onPause();
		if (unityReady && unityPlayer != null)
			unityPlayer.pause();
	}

	@Override protected void onResume() {
		super.onResume();
		// Resume also notifies AdManager, while pause only reaches the player.
		if (unityReady && unityPlayer != null) {
			unityPlayer.resume();
			AdManager.sInstance.onResume();
		}
	}

	@Override public boolean onTouchEvent(MotionEvent event) {
		if (unityReady && unityPlayer != null)
			return unityPlayer.injectEvent(event);
		return super.onTouchEvent(event);
	}

	@Override public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		// Only TRIM_MEMORY_RUNNING_CRITICAL is treated as low memory; other trim levels go to the
		// superclass alone.
		if (unityReady && unityPlayer != null && level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL)
			unityPlayer.lowMemory();
	}

	@Override public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (unityReady && unityPlayer != null)
			unityPlayer.windowFocusChanged(hasFocus);
	}

	/**
	 * Uses the AdManager singleton's text as this activity's string form.
	 */
	@Override public final String toString() {
		return AdManager.sInstance.toString();
	}

	/**
	 * Returns the extra unchanged, including null; subclasses can override it to change the value
	 * written back in onCreate.
	 */
	protected String decodeExtra(final String extra) { return extra; }
}
