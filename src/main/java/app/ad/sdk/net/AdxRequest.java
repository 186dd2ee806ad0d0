package app.ad.sdk.net;

import java.util.Map;

import org.json.JSONObject;

/**
 * One HTTP request of the ad SDK: a POST carries body encrypted, a GET only the URL.
 */
public class AdxRequest {
    public String url;
    public AdxRequestConfig config;
    public JSONObject body;
    public Map<String, String> headers;
    public String authToken;
    public ResponseCallback callback;
    /**
     * GET unless a caller sets another method. SspConfigManager sets POST.
     */
    public RequestMethod method = RequestMethod.GET;
}
