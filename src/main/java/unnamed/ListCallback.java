package unnamed;

import java.util.List;

/**
 * Result of one batch upload.
 */
public interface ListCallback {

    void onLoadSuccess(List<AdItem> items);

    void onLoadFailure(List<AdItem> items, String reason);
}
