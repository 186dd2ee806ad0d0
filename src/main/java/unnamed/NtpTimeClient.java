package unnamed;


import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.NtpV3Packet;
import org.apache.commons.net.ntp.TimeInfo;

import java.net.InetAddress;

/**
 * Asks the NTP server for the time and hands it to TimeSync. The server is the setting
 * "ntp.server" (host or host:port).
 */
public class NtpTimeClient {
    public static final NtpTimeClient instance = new NtpTimeClient();
    private volatile int requestId;

    /**
     * Stores the id, then queues a fetch on AsyncThreadManager.
     */
    public void reportId(int id) {
        this.requestId = id;
        AsyncThreadManager.getInstance().execute(this::fetchNtpTime);
    }

    /**
     * Synchronized, so overlapping fetches run one at a time. It defaults to pool.ntp.org on the
     * NTP port and waits up to 5000 ms. Any failure, including a non-numeric port, leaves the
     * clock unsynced.
     */
    public synchronized void fetchNtpTime() {
        String[] server = System.getProperty("ntp.server", "pool.ntp.org").split(":");
        NTPUDPClient client = new NTPUDPClient();
        client.setDefaultTimeout(5000);
        try {
            TimeInfo info = client.getTime(InetAddress.getByName(server[0]), server.length > 1 ? Integer.parseInt(server[1]) : NtpV3Packet.NTP_PORT);
            info.computeDetails();
            if (info.getOffset() != null) {
                // Local receive time plus the server offset, in milliseconds. For example,
                // 1,000,000 + 250 gives 1,000,250.
                TimeSync.instance.syncTime(info.getReturnTime() + info.getOffset());
            }
        } catch (Exception e) {
        } finally {
            client.close();
        }
    }
}
