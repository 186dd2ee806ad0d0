package app.ad.sdk.net;

/**
 * HTTP method of a request.
 */
public enum RequestMethod {
    GET,
    POST
}
