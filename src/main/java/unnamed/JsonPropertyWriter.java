package unnamed;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPropertyWriter implements ParamMap.PropertyWriter {

    public final ParamMap owner;

    public final JSONObject json;

    public JsonPropertyWriter(ParamMap owner, JSONObject json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void putString(String key, String value) {
        if(value == null) return;
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void putBoolean(String key, Boolean value) {
        if(value == null) return;
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void putDate(String key, Date value) {
        if(value == null) return;
        try {
            json.put(key, value.getTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void putNumber(String key, Number value) {
        if(value == null) return;
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
