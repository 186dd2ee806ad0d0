package app.ad.sdk.net;

/**
 * A response of the ADX server, or a downloaded creative: the body and what was made of it.
 *
 * @param <T> the payload: the parsed ads, or the creative being cached
 */
public class AdxResponse<T> {
    /** The body text of a server answer, or the okhttp3.ResponseBody of a download. */
    public Object body;
    public T payload;
    public int code;
    public String message;
    public String description;
}
