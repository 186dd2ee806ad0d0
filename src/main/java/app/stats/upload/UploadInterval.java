package app.stats.upload;

/**
 * Back-off state of the uploads: elapsedRealtime of the last failed send and the failures since the last success.
 */
public class UploadInterval {

    public long lastCheckTime;

    /**
     * Zero means no delay. UploadHandler adds 30 s of wait for each failure.
     */
    public int retryCount;
}
