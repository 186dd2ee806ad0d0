package unnamed;

/**
 * The ad SDK's app data; info.appId is the id sent with every stat event.
 */
public class AppContext {

    public AppInfo info = new AppInfo();

    public static class AppInfo {
        public String appId;
    }
}
