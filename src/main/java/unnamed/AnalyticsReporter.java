package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.support.from.StringDecoder;

public class AnalyticsReporter {
    Context context;
    EventTracker tracker;

    public void initialize(Context context) {
        this.context = context;
        this.tracker = EventTracker.getInstance(context);
    }

    protected void reportResult(boolean expired, boolean noFill, boolean select, boolean adLoaded, boolean adShow, boolean adStart, boolean adEnd, boolean adError, String mtgId, String message, String format, String extra, String requestId, String actionId, String appId, String sdk, String sdkVersion, String adWidth) {
        this.tracker.reset();
        this.tracker.setTag("");
        this.tracker.setMtgId(mtgId);
        this.tracker.setRequestId(requestId);
        this.tracker.setActionId(actionId);
        this.tracker.setAppId(appId);
        this.tracker.setSdk(sdk);
        this.tracker.setSdkVersion(sdkVersion);
        this.tracker.setAdWidth(adWidth);
        boolean ready = false;
        if (expired) {
            this.tracker.setEvent(StringDecoder.decode(""));
            ready = this.tracker.checkEvent();
        } else if (select) {
            this.tracker.setEvent(StringDecoder.decode(""));
            ready = this.tracker.checkEvent();
        } else if (noFill) {
            this.tracker.setEvent(StringDecoder.decode(""));
            ready = this.tracker.checkEvent();
        } else if (adLoaded) {
            this.tracker.setEvent(StringDecoder.decode(""));
            ready = this.tracker.checkEvent();
        } else if (adShow) {
            this.tracker.setEvent(StringDecoder.decode(""));
            ready = this.tracker.checkEvent();
        } else if (adStart) {
            this.tracker.setEvent(message);
            ready = this.tracker.checkMessage();
        } else if (adEnd) {
            this.tracker.setEvent(message);
            ready = this.tracker.checkMessage();
        } else if (adError) {
            this.tracker.setEvent(StringDecoder.decode(""));
            ready = this.tracker.checkError();
        } else if (!TextUtils.isEmpty(message)) {
            this.tracker.setEvent(message);
            ready = this.tracker.checkEvent();
        } else {
            this.tracker.setEvent("");
            ready = this.tracker.checkMessage();
        }
        this.tracker.finish();
        if (ready) {
            this.tracker.submit();
        }
    }
}
