package app.ad.sdk.net;

import okhttp3.Response;

/**
 * The outcome of a request: an exception without any response, or the response.
 */
public interface ResponseCallback {
    /**
     * Called instead of onResponse, with no response at all.
     */
    void onFailure(Exception exception);

    void onResponse(Response response);
}
