package app.ad.sdk.net;

/**
 * Options of a request; every request uses the default ones.
 */
public class AdxRequestConfig {
    /**
     * One shared instance with no fields, passed as request.config.
     */
    public static final AdxRequestConfig DEFAULT = new AdxRequestConfig();
}
