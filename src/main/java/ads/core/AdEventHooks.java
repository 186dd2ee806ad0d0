package ads.core;

import app.ad.sdk.model.AdData;

/**
 * Hooks run on each ad's events; they do nothing unless an app's config overrides them.
 */
public interface AdEventHooks {
    /**
     * Every default is empty, so an implementation overrides only the events it cares about.
     */
    default void onAdComplete(AdData ad) {
    }

    default void onAdClicked(AdData ad) {
    }

    default void onAdShowed(AdData ad) {
    }

    default void onAdHidden(AdData ad) {
    }

    default void onAdError(AdData ad) {
    }
}
