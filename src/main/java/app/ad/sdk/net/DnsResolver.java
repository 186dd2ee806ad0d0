package app.ad.sdk.net;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.Dns;

/**
 * Resolves the hosts of the mapping to their given addresses, and others through the system.
 */
public final class DnsResolver {
    /**
     * The mapping is read on every lookup, so later changes to the map take effect without
     * creating a new Dns.
     */
    public static Dns create(final Map<String, String> hosts) {
        return new Dns() {
            @Override
            public List<InetAddress> lookup(String hostname) throws UnknownHostException {
                String address = hosts.get(hostname);
                if (address != null) {
                    // A mapped value that is a literal IP comes back without a lookup; a name goes
                    // through the system resolver.
                    return Arrays.asList(InetAddress.getAllByName(address));
                }
                return Dns.SYSTEM.lookup(hostname);
            }
        };
    }
}
