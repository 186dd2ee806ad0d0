package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A stat event of one type and name with its fields; toJson gives the form that is queued and uploaded.
 */
public class BaseStatEvent<T> {

    public int type;
    public String name;
    public boolean signed;
    public boolean recycled;
    public ParamMap data = new ParamMap();

    public BaseStatEvent(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Each put skips a null name or value and returns this event, so calls can be chained.
     */
    @SuppressWarnings("unchecked")
    public T put(String name, String value) {
        if (name != null && value != null) data.strings.put(name, value);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T put(String name, Number value) {
        if (name != null && value != null) data.numbers.put(name, value);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T put(String name, Boolean value) {
        if (name != null && value != null) data.booleans.put(name, value);
        return (T) this;
    }

    /**
     * A recycled event reports itself disabled.
     */
    public boolean isEnabled() {
        return !recycled;
    }

    /** Stamps the event time once, just before the request is handed to the uploads. */
    public void prepare() {
        // The signed flag keeps a second prepare from overwriting the first time stamp.
        if (!signed) {
            put("time", System.currentTimeMillis());
            signed = true;
        }
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // Type and name go in first. A JSONException here is only printed, and the data fields are
        // still written.
        try {
            json.put("type", type);
            json.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        data.writeTo(new JsonPropertyWriter(data, json));
        return json;
    }

    /**
     * Equality uses only type and name, so events with different fields are equal. hashCode
     * follows the same rule.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BaseStatEvent)) return false;
        BaseStatEvent<?> other = (BaseStatEvent<?>) o;
        return type == other.type && (name == null ? other.name == null : name.equals(other.name));
    }

    @Override
    public int hashCode() {
        return type * 31 + (name == null ? 0 : name.hashCode());
    }
}
