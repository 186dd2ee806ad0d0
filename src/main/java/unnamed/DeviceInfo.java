package unnamed;

import android.content.Context;
import android.os.Build;

import com.android.milliam.utils.SystemCompat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device and app fields that identify this install, as JSON.
 */
public class DeviceInfo {

	private final JSONObject json = new JSONObject();

	public static DeviceInfo fromContext(Context context) {
		DeviceInfo info = new DeviceInfo();
		// A JSONException stops the remaining puts. The fields set before it stay, and the info is
		// still returned.
		try {
			info.json.put("package", context.getPackageName());
			info.json.put("brand", Build.BRAND);
			info.json.put("model", Build.MODEL);
			info.json.put("os_version", Build.VERSION.RELEASE);
			info.json.put("sdk_int", Build.VERSION.SDK_INT);
			info.json.put("locale", SystemCompat.getCurrentLocale().toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return info;
	}

	@Override
	public String toString() {
		// The JSON text, which DeviceInfoCollector parses back to add fields.
		return json.toString();
	}
}
