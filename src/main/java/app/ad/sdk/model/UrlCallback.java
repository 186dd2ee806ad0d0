package app.ad.sdk.model;

/**
 * Takes one tracking URL of an ad.
 */
public interface UrlCallback {
    /**
     * Each URL has its macros filled in already, and it is null only if the list held a null.
     */
    void accept(String url);
}
