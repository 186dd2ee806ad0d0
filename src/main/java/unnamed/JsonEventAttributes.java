package unnamed;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonEventAttributes implements ParamMap.PropertyWriter {

    public final JSONObject json;

    public JsonEventAttributes(ConfigHolder config, JSONObject reqExtras) {
        this.json = reqExtras;
    }

    @Override
    public void putString(String key, String value) {
        try {

            if(!json.has(key)) {

                json.put(key, value);
            }

        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void putBoolean(String key, Boolean value) {
        try {

            if(!json.has(key)) {

                json.put(key, value);
            }

        }catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void putNumber(String key, Number value) {

        try {

            if(!json.has(key)) {

                json.put(key, value);
            }

        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void putDate(String key, Date value) {

        try {

            if(!json.has(key)) {

                json.put(key, value);
            }

        }catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
