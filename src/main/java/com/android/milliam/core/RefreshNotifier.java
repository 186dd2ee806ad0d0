package com.android.milliam.core;

public final class RefreshNotifier {

	public interface Listener {
		/**
		 * AbManager uses this to resend configs to its listeners.
		 */
		void onRefresh();
	}
}
