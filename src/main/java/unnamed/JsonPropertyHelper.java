package unnamed;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonPropertyHelper {

    public static long toMillis(Date date){
        return date.getTime();
    }

    protected void putBoolean(JSONObject to, String key, Boolean value){
        try {
            to.put(key, value);
        }catch (JSONException e){
            e.printStackTrace();

        }
    }

    protected void putNumber(JSONObject to, String key, Number value){
        try {
            to.put(key, value);
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void putString(JSONObject json, String key, String value){
        try {
            json.put(key, value);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    protected void putDate(JSONObject json, String key, Date date){
        try{
            json.put(key, toMillis(date));
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

}
