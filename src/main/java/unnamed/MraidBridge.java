package unnamed;

import app.ad.view.MraidContainerView;

import ads.core.EventSink;
import ads.core.EventTracker;
import ads.core.AdLogger;

import app.ad.flow.AdFactory;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

public class MraidBridge {

    public MraidListener listener;
    public MraidState state = MraidState.DEFAULT;
    public boolean viewable = true;

    public interface MraidListener {
    }

    @JavascriptInterface
    public String getState() {
        return state.value;
    }

    @JavascriptInterface
    public String getVersion() {
        return "2.0";
    }

    @JavascriptInterface
    public boolean ready() {
        return state.value != MraidState.LOADING.value;
    }

    @Deprecated
    @JavascriptInterface
    public boolean isViewable() {
        return viewable;
    }

    @Deprecated
    @JavascriptInterface
    public boolean useCustomeClose() {
        return false;
    }

    @JavascriptInterface
    public void addEventListener(String event, String callback) {

    }

    @JavascriptInterface
    public void removeEventListener(String event, Object callback) {

    }

    @JavascriptInterface
    public void close() {
        AdLogger.playableLog.logDebug("MraidImpl close");
    }

    @JavascriptInterface
    public void expand() {

    }

    @JavascriptInterface
    public void open(String url) {
        AdLogger.playableLog.logDebug("MraidImpl open:" + url);

        // report the click for the ad shown in the container
        if(listener != null && ((MraidContainerView) listener).adModel != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("click_form", 4);
            EventSink eventSink = AdFactory.getEventSink();
            ((EventTracker)eventSink).onAdClicked(((MraidContainerView) listener).adModel.adId, bundle);
        }

    }

    @JavascriptInterface
    public void unload() {
    }

    @JavascriptInterface
    public boolean exposureChange() {
        return viewable;
    }

    @Deprecated
    @JavascriptInterface
    public boolean viewableChange() {
        return viewable;
    }

    @JavascriptInterface
    public int sizeChange() {
        return 100;
    }

    @JavascriptInterface
    public String stateChange() {
        return state.value;
    }

    @JavascriptInterface
    public boolean support(String feature) {
        return false;
    }
}
