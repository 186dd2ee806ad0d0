package app.ad.sdk.net;

/**
 * The fields of the encrypted request envelope.
 */
public enum RequestKeys {
    Payload("payload"),
    Secret("secret"),
    Time("time");

    /**
     * The field name as written in the envelope.
     */
    public final String key;

    RequestKeys(String key) {
        this.key = key;
    }
}
