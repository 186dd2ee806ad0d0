package unnamed;

import java.util.List;

/**
 * Result of one batch upload.
 */
public interface ListCallback {

    void onLoadSuccess(List<QueuedEvent> items);

    /**
     * Gets the same items back on failure, along with the reason.
     */
    void onLoadFailure(List<QueuedEvent> items, String reason);
}
