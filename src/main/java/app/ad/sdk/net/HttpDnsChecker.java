package app.ad.sdk.net;

import app.ad.flow.AdFactory;

/**
 * Tells whether a host is resolved through the SDK's own host mapping.
 */
public final class HttpDnsChecker {
    /**
     * Exact, case-sensitive match on the keys of the app context's host map.
     */
    public static boolean isAvailable(String host) {
        return AdFactory.getAppContext().hosts.containsKey(host);
    }
}
