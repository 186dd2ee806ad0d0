/*
 * Downloads a single ad creative over HTTP and reports the result to a CacheCallback. The request
 * goes to the material's fileName with default config and no headers or body. A transport
 * exception becomes error 1007. A response is handled inside AdFactory.runAsync: its status is
 * checked, the body is streamed into the material's cache directory by DownloadTask, and the
 * outcome is read back from the material.
 */
package app.ad.flow;

import ads.core.AdLogger;
import app.ad.creative.AdModel;
import app.ad.sdk.model.AdData;
import app.ad.sdk.net.AdxRequest;
import app.ad.sdk.net.AdxRequestConfig;
import app.ad.sdk.net.AdxResponse;
import app.ad.sdk.net.DownloadResult;
import app.ad.sdk.net.ResponseCallback;

import okhttp3.Response;
import okhttp3.ResponseBody;

import unnamed.AdErrors;
import unnamed.DownloadTask;
import unnamed.HttpRequestTask;
import unnamed.StatusCode;

public class CreativeCacheLoader implements CreativeCache {

    public void downloadCreative(final AdData ad, final AdModel material,
                                 final CacheCallback callback) {
        // The type name is used only to label log lines, so video, image and playable downloads
        // can be told apart.
        final String tag = material.getTypeName();
        String address = material.fileName;

        ResponseCallback listener = new ResponseCallback() {
            @Override
            public void onFailure(Exception ex) {
                // Transport errors end here and become error 1007 with the exception's message;
                // the shown code does not retry.
                AdLogger.videoLog.logError(String.format("[%s] cache task onFail:%s", tag, ex.getLocalizedMessage()));
                String message = String.format("creative cache failed:%s", ex.getLocalizedMessage());
                StatusCode error = AdErrors.create(1007, message);
                callback.onFailure(ad, material, error);
            }

            @Override
            public void onResponse(final Response response) {
                // The status check and the file write run through AdFactory.runAsync, so the
                // callbacks below fire from that task, not from the network callback.
                AdFactory.runAsync(() -> {
                    // A status outside 200–299 closes the response before failing, since its body
                    // is never read; the message includes the network response when there is one.
                    if (!response.isSuccessful()) {
                        Response resp = response.networkResponse();
                        String resultStr = resp == null ? "response failed but network response is empty" : resp.toString();
                        AdLogger.videoLog.logError(String.format("[%s] cache fail:%s", tag, resultStr));
                        String message = String.format("creative cache failed:%s", resultStr);
                        StatusCode error = AdErrors.create(1007, message);
                        response.close();
                        callback.onFailure(ad, material, error);
                        return;
                    }

                    ResponseBody body = response.body();
                    AdxResponse adxResponse = new AdxResponse<>();
                    adxResponse.payload = material;
                    adxResponse.body = body;

                    DownloadTask task = new DownloadTask(adxResponse, material.getCacheDir());
                    task.logTag = material.getTypeName();
                    task.download();
                    // DownloadTask leaves its outcome in the material's cacheItem, reached here
                    // through the payload, so it is read only after download() returns.
                    DownloadResult result = ((AdModel) adxResponse.payload).cacheItem;
                    AdLogger.videoLog.logDebug(String.format("[%s] cache result:%s", tag, result.toString()));
                    // Only a code equal to DownloadResult.SUCCESS counts as cached; any other code
                    // becomes error 1007 carrying the result's message.
                    if (result.code == DownloadResult.SUCCESS.code) {
                        callback.onSuccess(ad, material);
                    } else {
                        AdLogger.videoLog.logError(String.format("[%s] cache failed, msg: %s", tag, result));
                        String message = String.format("creative cache failed:%s", result.message);
                        StatusCode error = AdErrors.create(1007, message);
                        callback.onFailure(ad, material, error);
                    }
                });
            }
        };

        AdxRequest request = new AdxRequest();
        request.url = address;
        request.config = AdxRequestConfig.DEFAULT;
        request.headers = null;
        request.body = null;
        request.callback = listener;
        new HttpRequestTask(request).execute();
    }

}
