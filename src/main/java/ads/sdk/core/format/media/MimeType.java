package ads.sdk.core.format.media;

/**
 * The video types the SDK plays.
 */
public enum MimeType {
    MP4("video/mp4"),
    WEBM("video/webm");

    /**
     * SUPPORTED is every constant, so adding a constant makes that type supported.
     */
    public static final MimeType[] SUPPORTED = values();

    public final String value;

    MimeType(String value) {
        this.value = value;
    }
}
