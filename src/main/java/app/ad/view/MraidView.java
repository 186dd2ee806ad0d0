/*
 * Hosts an MRAID-style creative in a WebView. A MraidBridge object is exposed to page JavaScript
 * under the name "mraid" when AdModel.isSdkSupported() holds, and the bridge's state is marked
 * LOADED when a page finishes. The bridge is created in the constructor before initWebView runs,
 * so the interface is registered with a non-null object. Callers supply behaviour through
 * setMraidListener, which stores the listener on that same bridge.
 */
package app.ad.view;

import ads.core.AdLogger;
import app.ad.creative.AdModel;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import unnamed.MraidBridge;
import unnamed.MraidState;

public class MraidView extends BaseMraidWebView {
    public MraidBridge mraidBridge;

    public MraidView(@NonNull Context context) {
        super(context);
        this.mraidBridge = new MraidBridge();
        initWebView(context);
    }

    public final void initWebView(Context context) {
        setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
        // When this check fails no "mraid" object is injected, so page scripts that reference it
        // find it undefined.
        if (AdModel.isSdkSupported()) {
            addJavascriptInterface(this.mraidBridge, "mraid");
        }
        setWebChromeClient(new WebChromeClient());
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                AdLogger.playableLog.logDebug(String.format("PanguMraidWebView onPageFinished url:%s", url));
                super.onPageFinished(webView, url);
                // Set after the default handling returns, and again on each later page finish.
                MraidView.this.mraidBridge.state = MraidState.LOADED;
            }

            // This override, onPageStarted and shouldOverrideUrlLoading only call the default
            // WebViewClient behaviour.
            @Override
            public void onLoadResource(WebView webView, String url) {
                super.onLoadResource(webView, url);
            }

            @Override
            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                super.onPageStarted(webView, str, bitmap);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                AdLogger.playableLog.logWarning(String.format("PanguMraidWebView onReceivedError description:%s, failingUrl:%s", description, failingUrl));
                super.onReceivedError(webView, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                return super.shouldOverrideUrlLoading(webView, str);
            }
        });
    }

    /**
     * A later call replaces the stored listener.
     */
    public void setMraidListener(MraidBridge.MraidListener mraidListener) {
        this.mraidBridge.listener = mraidListener;
    }
}
