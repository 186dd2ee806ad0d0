package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad SDK's app data; info.appId is the id sent with every stat event.
 */
public class AppContext {

    /**
     * info is made with the object, so it is not null until replaced; appId starts null.
     */
    public AppInfo info = new AppInfo();

    public Context context;

    public CachePaths cacheStore;

    public String userId;

    /** Host name to address: the ad servers' own host mapping, used before the system's DNS. */
    public Map<String, String> hosts = new HashMap<>();

    public static class AppInfo {
        public String appId;
    }
}
