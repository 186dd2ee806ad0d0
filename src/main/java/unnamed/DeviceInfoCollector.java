package unnamed;

import android.content.Context;

import app.ad.flow.AdFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bid request's device object.
 */
public class DeviceInfoCollector extends BaseInfoCollector {
    public JSONObject collect() throws JSONException {
        Context context = getContext();
        // This parses a fresh object from the text, so adding os and connection_type leaves
        // DeviceInfo's own JSON unchanged.
        JSONObject device = new JSONObject(DeviceInfo.fromContext(context).toString());
        device.put("os", "android");
        device.put("connection_type", AdFactory.getConnectionType(context));
        return device;
    }
}
