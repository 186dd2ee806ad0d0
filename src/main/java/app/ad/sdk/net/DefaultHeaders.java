package app.ad.sdk.net;

import com.gallafen.android.SdkInfo;

import java.util.HashMap;

/**
 * Headers of every request.
 */
public class DefaultHeaders extends HashMap<String, String> {
    /**
     * Each new instance starts with these two entries, and callers may add to or overwrite them.
     */
    public DefaultHeaders() {
        put("Accept", "*/*");
        put("X-Sdk-Version", SdkInfo.getSdkVersionName());
    }
}
