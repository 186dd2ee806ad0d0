package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.milliam.analy.Analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds one outcome event (custom type 512) from its fields: reset, set, check, finish, submit.
 */
public class EventTracker {

    private static EventTracker instance;
    /**
     * Insertion order is kept, so fields reach the task in the order they were first set. Setting
     * a key again keeps its place.
     */
    private final Map<String, String> fields = new LinkedHashMap<>();
    private String event;
    private ReportTask task;

    /**
     * The context is ignored. One instance and its fields are shared by all callers.
     */
    public static synchronized EventTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    /**
     * Clears the fields, the name and any unsent task. Call it before building a new event.
     */
    public void reset() {
        fields.clear();
        event = null;
        task = null;
    }

    public void setTag(String tag) {
        fields.put("tag", tag);
    }

    public void setMtgId(String id) {
        fields.put("mtg_id", id);
    }

    public void setRequestId(String id) {
        fields.put("request_id", id);
    }

    public void setActionId(String id) {
        fields.put("action_id", id);
    }

    public void setAppId(String id) {
        fields.put("app_id", id);
    }

    public void setSdk(String sdk) {
        fields.put("sdk", sdk);
    }

    public void setSdkVersion(String version) {
        fields.put("sdk_version", version);
    }

    public void setAdWidth(String width) {
        fields.put("ad_width", width);
    }

    public void setEvent(String event) {
        this.event = event;
    }

    /** An event, a message or an error is sent only under a name. */
    public boolean checkEvent() {
        return !TextUtils.isEmpty(event);
    }

    public boolean checkMessage() {
        return checkEvent();
    }

    public boolean checkError() {
        return checkEvent();
    }

    /**
     * The name is not checked here, so callers check it first.
     */
    public void finish() {
        task = Analytics.getInstance().newEvent(512, event);
        for (Map.Entry<String, String> field : fields.entrySet()) {
            task.put(field.getKey(), field.getValue());
        }
    }

    public void submit() {
        // Sends at most once per finish: the task is cleared after sending, and submit without
        // finish does nothing.
        if (task != null) {
            task.send();
            task = null;
        }
    }
}
