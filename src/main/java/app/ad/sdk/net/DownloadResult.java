package app.ad.sdk.net;

/**
 * The outcome of writing a creative into the cache.
 */
public class DownloadResult {
    /**
     * Shared instances: 0 means success and 1 means failure. Compare by code, because equals is
     * not overridden.
     */
    public static final DownloadResult SUCCESS = new DownloadResult(0, "success");
    public static final DownloadResult FAILURE = new DownloadResult(1, "failure");

    public final int code;
    public final String message;

    public DownloadResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "DownloadResult{code=" + code + ", message='" + message + "'}";
    }
}
