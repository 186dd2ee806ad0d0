package unnamed;

import com.adsdk.core.app.AdFactory;
import com.adsdk.core.log.AnalyticsLogger;
import com.adsdk.core.log.Logger2;
import com.adsdk.core.net.AuthHeaders;
import com.adsdk.core.net.DefaultHeaders;
import com.adsdk.core.net.DnsResolver;
import com.adsdk.core.net.NetworkRequest;
import com.adsdk.core.net.RequestKeys;
import com.adsdk.core.net.RequestMethod;
import com.adsdk.core.util.crypto.CryptoUtils;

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

public class HttpRequestTask extends BaseTask<NetworkRequest> implements Callback {

    @Override
    public void onFailure(Call call, IOException e) {
        this.payload.callback.onError(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        this.payload.callback.onSuccess(response);
    }

    public void execute() {
        String url = this.payload.url;
        Logger2.logger.debug(String.format("currently requesting url:%s", url));
        boolean valid = true;
        if(TextUtils.isEmpty(url) || !(url.startsWith("https")) && !(url.startsWith("http"))) {
            valid = false;
        }

        if(!valid) {
            Logger2.logger.warn(String.format("ATTENTION!!! url is invalid, ignore this network task..."));
            return;
        }

        Request.Builder builder = new Request.Builder().url(url);
        Request request = this.payload.method == RequestMethod.POST ? this.post(builder, ((NetworkRequest)this.payload).authToken, ((NetworkRequest)this.payload).payload) : builder.headers(Headers.of(new DefaultHeaders())).build();

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().addInterceptor(new NetworkErrorInterceptor()).connectTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS);
        clientBuilder.dns(DnsResolver.create(((AppContext)AdFactory.getInstance()).hosts));
        clientBuilder.build().newCall(request).enqueue(((Callback)this));
    }

    public HttpRequestTask(NetworkRequest request) {
        super(request);
    }

    // Builds an encrypted JSON POST request.
    private Request post(Request.Builder builder, String authToken, JSONObject data) {
        builder.headers(Headers.of(new AuthHeaders(authToken)));
        String plain = data.toString();
        Logger2.logger.debug(String.format("request_data before encryt:%s", plain));
        String encrypted = CryptoUtils.encrypt(plain);
        String key = "YOUR_16_CHAR_KEY";
        try {
            key = CryptoUtils.deriveKey("YOUR_16_CHAR_KEY");
        }
        catch(GeneralSecurityException gse) {
            gse.printStackTrace();
        }

        Object body = null;
        try {
            JSONObject root = new JSONObject();
            root.put(RequestKeys.Payload.key, encrypted);
            root.put(RequestKeys.Secret.key, key);
            root.put(RequestKeys.Time.key, String.valueOf(System.currentTimeMillis()));
            body = RequestBody.create(MediaType.parse("application/json"), root.toString());
        }
        catch(JSONException e) {
            e.printStackTrace();
        }

        return builder.post(((RequestBody)body)).build();
    }

    // Reports responses outside the 2xx/3xx range to analytics.
    public static class NetworkErrorInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            try {
                int code = response.code();
                if (code < 200 || code >= 400) {
                    Bundle bundle = new Bundle();
                    bundle.putString("response", response.toString());
                    ((AnalyticsLogger)AdFactory.getAnalytics()).logEvent("network_error", bundle);
                }
            }
            catch (Exception e) {
            }
            return response;
        }
    }
}
