package unnamed;

import android.content.Context;

import app.ad.flow.AdFactory;

import com.android.milliam.utils.PackageUtils;
import com.gallafen.android.SdkInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bid request's app object.
 */
public class AppInfoCollector extends BaseInfoCollector {
    public JSONObject collectAppInfo() throws JSONException {
        // Needs a context from the base collector; the bundle and version code come from the app's
        // own package.
        Context context = getContext();
        JSONObject app = new JSONObject();
        // appId may be null until set, and JSONObject.put with a null value leaves "id" out.
        app.put("id", AdFactory.getAppContext().info.appId);
        app.put("bundle", context.getPackageName());
        app.put("version_code", PackageUtils.getVersionCode(context, context.getPackageName()));
        app.put("sdk_version", SdkInfo.getSdkVersionName());
        return app;
    }
}
