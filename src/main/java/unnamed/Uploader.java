package unnamed;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import app.stat.AppComponents;

/**
 * Sends a batch of stat events as a JSON array by HTTP POST to url. The batch went through when the
 * server answers 2xx with code 0. Runs on the caller's thread.
 */
public class Uploader {

    /** The stat server's upload endpoint. */
    public static String url = "http://127.0.0.1:8080/stat/upload";

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Shared by all uploads; connect and read each time out after 15 seconds.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();

    /**
     * components is not used.
     */
    public Uploader(AppComponents components) {
    }

    /**
     * Blocks until the server answers, so on Android it must not run on the main thread. The
     * callback gets back the same items list.
     */
    public void upload(List<QueuedEvent> items, ListCallback callback) {
        JSONArray batch = new JSONArray();
        // Payloads keep the list order; an empty list sends "[]".
        for (QueuedEvent item : items) {
            batch.put(item.getPayload());
        }
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, batch.toString())).build();
        String reason;
        // try-with-resources closes the response on every path.
        try (Response response = client.newCall(request).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            // A body that is not JSON throws and fails the batch; a missing code reads -1 and also
            // fails.
            if (response.isSuccessful() && new JSONObject(body).optInt("code", -1) == 0) {
                callback.onLoadSuccess(items);
                return;
            }
            // For example "500 " followed by the body text.
            reason = response.code() + " " + body;
        } catch (Exception e) {
            reason = String.valueOf(e);
        }
        callback.onLoadFailure(items, reason);
    }
}
