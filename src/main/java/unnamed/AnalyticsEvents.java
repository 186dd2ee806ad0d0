package unnamed;

import com.android.milliam.analy.Analytics;
import com.support.ads.StringDecoder;

import android.os.Bundle;
import android.text.TextUtils;

public class AnalyticsEvents {
    private static void sendBundle(String key, Bundle bundle) {
        AnalyticsProvider.getInstance().getTracker().logEvent(key, bundle);
    }
    private static void trackBundle(String eventName, Bundle param) {
        ReportTask event = Analytics.getInstance().newEvent(512, eventName);
        event.put("content", param.toString());
        event.submit();
    }


    public static final void logEvent(EventData event){
        Bundle bundle = new Bundle();
        bundle.putDouble(StringDecoder.decode(""), event.value);
        bundle.putString(StringDecoder.decode(""), event.currency);
        bundle.putString(StringDecoder.decode(""), event.label);
        bundle.putString(StringDecoder.decode(""), event.group);
        if(!TextUtils.isEmpty(event.detail))bundle.putString(StringDecoder.decode(""), event.detail);
        sendBundle(StringDecoder.decode(""), bundle);
        trackBundle(StringDecoder.decode(""), bundle);
    }

    public static final void logValueEvent(String eventName,double value ,String currency) {
        Bundle bundle = new Bundle();
        bundle.putDouble(StringDecoder.decode(""), value);
        bundle.putString(StringDecoder.decode(""), currency);
        sendBundle(eventName, bundle);
        trackBundle(eventName, bundle);
    }

    public static final void logValue(double value,String currency) {
        Bundle bundle = new Bundle();
        bundle.putDouble(StringDecoder.decode(""), value);
        bundle.putString(StringDecoder.decode(""),currency );
        sendBundle(StringDecoder.decode(""), bundle);
        trackBundle(StringDecoder.decode(""), bundle);
    }
}
