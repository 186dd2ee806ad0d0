/*
 * Fires the tracking URLs for an ad's show, end-show and click. Each URL becomes an
 * HttpRequestTask with no body or headers. Show and click URLs are walked by AdFactory.forEachUrl.
 * For end-show URLs, {END_SHOW_TYPE} is replaced with 13 or 3, depending on whether EventTracker
 * marked the reward creative. Outcomes are only logged; nothing is returned or retried.
 */
package ads.core;

import app.ad.flow.AdFactory;
import app.ad.creative.AdModel;
import app.ad.sdk.model.AdData;
import app.ad.sdk.model.UrlCallback;
import app.ad.sdk.net.AdxRequest;
import app.ad.sdk.net.AdxRequestConfig;
import app.ad.sdk.net.ResponseCallback;

import java.io.IOException;
import java.util.List;

import okhttp3.Response;
import okhttp3.ResponseBody;

import unnamed.HttpRequestTask;

public class PostbackTracker implements AdTrackerCallback {
    public void trackShow(AdData adResp) {
        AdData.AdItem resp = adResp.item;
        AdFactory.forEachUrl(adResp, resp.showUrls, this::postShowUrl);
    }

    public void trackEndShow(AdData adResp) {
        AdData.AdItem resp = adResp.item;
        List<String> urls = resp.endShowUrls;
        UrlCallback callback = this::postCompleteUrl;
        // 激励素材被标记时上报 13，否则上报 3
        int cType = 3;
        AdModel creative = adResp.rewardCreative;
        // cached is set by EventTracker.markEndShowType with 13. For example,
        // ".../end?t={END_SHOW_TYPE}" becomes ".../end?t=13" when the reward creative is marked,
        // else ".../end?t=3".
        if (creative != null && creative.cached) {
            cType = 13;
        }
        // A null or empty list sends nothing.
        if (urls != null && urls.size() > 0) {
            for (String url : urls) {
                // Every occurrence of the placeholder is replaced, and URLs without it are sent
                // unchanged.
                String replace = url.replace("{END_SHOW_TYPE}", String.valueOf(cType));
                if (callback != null) {
                    callback.accept(replace);
                }
            }
        }
    }

    public void trackClick(AdData resp) {
        AdData.AdItem adItem = resp.item;
        AdFactory.forEachUrl(resp, adItem.clickUrls, this::postClickUrl);
    }

    /**
     * Builds one request with default config for the URL and runs it as a task. eventName appears
     * only in the log lines.
     */
    public final void sendPostback(final String postbackUrl, final String eventName) {
        ResponseCallback postbackCallback = new ResponseCallback() {
            @Override
            public void onFailure(Exception error) {
                AdLogger.postback.logWarning(String.format("ad %s postback failed for url:[%s], error:%s", eventName, postbackUrl, error.getLocalizedMessage()));
            }

            @Override
            public void onResponse(Response response) {
                // The body is read only to log it. A read failure prints the stack trace and
                // otherwise has no effect.
                try {
                    ResponseBody body = response.body();
                    AdLogger.postback.logDebug(String.format("ad %s postback successfully for url:[%s], response:[%s]",
                            eventName, postbackUrl, body.string()));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
        AdxRequest request = new AdxRequest();
        request.url = postbackUrl;
        request.config = AdxRequestConfig.DEFAULT;
        request.body = null;
        request.headers = null;
        request.callback = postbackCallback;
        new HttpRequestTask(request).execute();
    }

    private void postShowUrl(String showUrl) {
        sendPostback(showUrl, "showing");
    }

    private void postCompleteUrl(String completeUrl) {
        sendPostback(completeUrl, "completing");
    }

    private void postClickUrl(String clickUrl) {
        sendPostback(clickUrl, "clicking");
    }
}
