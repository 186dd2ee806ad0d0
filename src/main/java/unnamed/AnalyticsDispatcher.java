package unnamed;

import android.text.TextUtils;

import com.android.milliam.analy.AnalyticsConfig;
import com.android.milliam.analy.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AnalyticsDispatcher {
    static List<AnalyticsListener> pendingListeners = new ArrayList();
    List<AnalyticsListener> listeners = new ArrayList<AnalyticsListener>();

    public AnalyticsDispatcher(AnalyticsConfig config) {
        AnalyticsListener logger = new AnalyticsLogger(config);
        this.addListener(logger);
        this.listeners.addAll(pendingListeners);
        pendingListeners.clear();
    }

    public void dispatchEvent(BaseStatEvent<?> event) {
        int type = event.type;
        String name = event.name;

        for (AnalyticsListener listener : this.listeners) {
            if (listener.accepts(type, name)) {
                listener.handleEvent(event);
            }
        }
    }

    public void addListener(AnalyticsListener listener) {
        if (listener != null && !this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public void handleMessage(QueuedEvent event) {
        JSONObject data = event.getPayload();
        if (data == null) {
            return;
        }

        int type = data.optInt(StringDecoder.decode(""), 0);
        String value = data.optString(StringDecoder.decode(""), "");
        if (type != 0 && !TextUtils.isEmpty(value)) {
            for (AnalyticsListener listener : this.listeners) {
                if (listener.accepts(type, value)) {
                    listener.onAdItem(event, data);
                }
            }
        }
    }

    public void forwardEvent(BaseStatEvent<?> event) {
        int type = event.type;
        String name = event.name;

        for (AnalyticsListener listener : this.listeners) {
            if (listener.accepts(type, name)) {
                listener.onEvent(event);
            }
        }
    }
}
