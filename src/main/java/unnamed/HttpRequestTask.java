/*
 * Sends one network request, described by the wrapped request object, through OkHttp and forwards
 * the outcome to that object's callback. execute checks the URL and builds either a GET with
 * default headers or an encrypted JSON POST. It enqueues the request on a new client with
 * 30-second connect, write and read timeouts, a status-reporting interceptor and DNS resolution
 * from the app's host table. OkHttp then calls onFailure or onResponse, and each hands straight to
 * the callback.
 */
package unnamed;

import ads.core.AdEventReporter;
import ads.core.AdLogger;
import app.ad.flow.AdFactory;
import app.ad.sdk.net.AdxRequest;
import app.ad.sdk.net.AuthHeaders;
import app.ad.sdk.net.CryptoUtils;
import app.ad.sdk.net.DefaultHeaders;
import app.ad.sdk.net.DnsResolver;
import app.ad.sdk.net.RequestKeys;
import app.ad.sdk.net.RequestMethod;

import android.os.Bundle;
import android.text.TextUtils;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequestTask extends ResponseHandler<AdxRequest> implements Callback {

    @Override
    public void onFailure(Call call, IOException e) {
        this.result.callback.onFailure(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        this.result.callback.onResponse(response);
    }

    public void execute() {
        String url = this.result.url;
        AdLogger.networkLog.logDebug(String.format("currently requesting url:%s", url));
        boolean valid = true;
        // Only a non-empty URL starting with "http" passes. An invalid one returns without ever
        // calling the callback.
        if(TextUtils.isEmpty(url) || !(url.startsWith("https")) && !(url.startsWith("http"))) {
            valid = false;
        }

        if(!valid) {
            AdLogger.networkLog.logWarning(String.format("ATTENTION!!! url is invalid, ignore this network task..."));
            return;
        }

        Request.Builder builder = new Request.Builder().url(url);
        // Sends a POST when the method is POST; any other method sends a GET carrying the default
        // headers.
        Request request = this.result.method == RequestMethod.POST ? this.post(builder, this.result.authToken, this.result.body) : builder.headers(Headers.of(new DefaultHeaders())).build();

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().addInterceptor(new NetworkErrorInterceptor()).connectTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS);
        clientBuilder.dns(DnsResolver.create(AdFactory.getAppContext().hosts));
        // Enqueueing is asynchronous: execute returns at once, and this object receives the result
        // as the Callback.
        clientBuilder.build().newCall(request).enqueue(this);
    }

    public HttpRequestTask(AdxRequest request) {
        super(request);
    }

    // Builds an encrypted JSON POST request.
    private Request post(Request.Builder builder, String authToken, JSONObject data) {
        builder.headers(Headers.of(new AuthHeaders(authToken)));
        String plain = data.toString();
        AdLogger.networkLog.logDebug(String.format("request_data before encryt:%s", plain));
        String encrypted = CryptoUtils.encrypt(plain);
        String key = "YOUR_16_CHAR_KEY";
        // If key derivation throws, the initial string literal is sent as the secret unchanged.
        try {
            key = CryptoUtils.deriveKey("YOUR_16_CHAR_KEY");
        }
        catch(GeneralSecurityException gse) {
            gse.printStackTrace();
        }

        RequestBody body = null;
        try {
            // The body carries three fields: the encrypted payload, the secret, and the current
            // time in milliseconds as a string.
            JSONObject root = new JSONObject();
            root.put(RequestKeys.Payload.key, encrypted);
            root.put(RequestKeys.Secret.key, key);
            root.put(RequestKeys.Time.key, String.valueOf(System.currentTimeMillis()));
            body = RequestBody.create(MediaType.parse("application/json"), root.toString());
        }
        catch(JSONException e) {
            e.printStackTrace();
        }

        return builder.post(body).build();
    }

    // Reports responses outside the 2xx/3xx range to analytics.
    public static class NetworkErrorInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            try {
                int code = response.code();
                // Codes from 200 to 399 pass silently. For example, 404 or 500 is reported with
                // the response's string form, but 302 is not.
                if (code < 200 || code >= 400) {
                    Bundle bundle = new Bundle();
                    bundle.putString("response", response.toString());
                    ((AdEventReporter)AdFactory.getEventReporter()).trackEvent("network_error", bundle);
                }
            }
            catch (Exception e) {
            }
            return response;
        }
    }
}
