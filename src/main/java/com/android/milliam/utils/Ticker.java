package com.android.milliam.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Calls its listeners on the main thread, fps times a second, while resumed.
 */
public class Ticker {

	public interface Tickable {
		void onTick();

		boolean shouldTick();
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final CopyOnWriteArrayList<Tickable> listeners = new CopyOnWriteArrayList<>();
	private long periodMs = 1000;
	private boolean running;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			for (Tickable listener : listeners) {
				if (listener.shouldTick()) listener.onTick();
			}
			// Reschedules itself, so ticks continue until pause removes the callback.
			handler.postDelayed(this, periodMs);
		}
	};

	public void setFps(int fps) {
		// The period is an integer in ms: fps 60 gives 16 ms. Zero or negative fps counts as 1.
		periodMs = 1000L / Math.max(fps, 1);
	}

	public void addListener(Tickable listener) {
		listeners.addIfAbsent(listener);
	}

	public synchronized void pause() {
		running = false;
		handler.removeCallbacks(tick);
	}

	public synchronized void resume() {
		if (running) return;
		running = true;
		// The first tick comes one period after resume, not immediately.
		handler.postDelayed(tick, periodMs);
	}
}
