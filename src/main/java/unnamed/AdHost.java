package unnamed;

import java.util.List;

/**
 * Owner of the uploaders (UploadManager): gives them the queue and hears how each batch went.
 */
public interface AdHost {

    EventQueueStore getEventQueueStore();

    void onAdsLoaded(List<AdItem> items);

    void onLoadSucceeded();

    void onAdsFailed(List<AdItem> items);

    void onLoadFailed();

    void onLoadCompleted(boolean success);
}
