package unnamed;

/**
 * Batch limits of the uploads (BatchConfig): events per batch, intervals in ms, and the pending
 * count past which the common queue is sent at once.
 */
public interface BatchLimits {

    int getBatchSize();

    int getWifiInterval();

    int getTimeout();

    /**
     * This is the pending-count threshold, not the size of a batch.
     */
    int size();
}
