package app.ad.flow;

import app.ad.creative.AdModel;
import app.ad.sdk.model.AdData;

import unnamed.StatusCode;

/**
 * Encapsules video, playable and image cache function.
 */
public interface CreativeCache {

	/**
	 * Callbacks reporting whether a creative was cached.
	 */
	interface CacheCallback {

		/**
		 * Called once the creative file is in the cache.
		 */
		void onSuccess(final AdData ad, final AdModel material);

		/**
		 * error carries the failure code and message.
		 */
		void onFailure(final AdData ad, final AdModel material, final StatusCode error);

	}

}
