// Stand-in for a public NTP server: answers NTP requests on a local UDP port with its own clock
// (the machine's clock moved by a fixed offset).
package standin;

import org.apache.commons.net.ntp.NtpV3Impl;
import org.apache.commons.net.ntp.NtpV3Packet;
import org.apache.commons.net.ntp.TimeStamp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class NtpServer implements AutoCloseable {
    private final DatagramSocket socket;
    private final long offsetMillis;

    public NtpServer(long offsetMillis) throws IOException {
        this.offsetMillis = offsetMillis;
        // Binds a free loopback port, not the NTP port 123, so only clients on this machine can
        // reach it.
        this.socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "ntp-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    /** The value for the "ntp.server" setting. */
    public String address() {
        return "127.0.0.1:" + socket.getLocalPort();
    }

    private long now() {
        return System.currentTimeMillis() + offsetMillis;
    }

    private void serve() {
        byte[] buffer = new byte[48];
        while (!socket.isClosed()) {
            try {
                DatagramPacket in = new DatagramPacket(buffer, buffer.length);
                socket.receive(in);
                TimeStamp received = TimeStamp.getNtpTime(now());
                NtpV3Impl request = new NtpV3Impl();
                request.setDatagramPacket(in);
                NtpV3Impl reply = new NtpV3Impl();
                reply.setMode(NtpV3Packet.MODE_SERVER);
                reply.setVersion(request.getVersion());
                reply.setStratum(1);
                reply.setOriginateTimeStamp(request.getTransmitTimeStamp());
                reply.setReceiveTimeStamp(received);
                reply.setReferenceTime(received);
                reply.setTransmitTime(TimeStamp.getNtpTime(now()));
                DatagramPacket out = reply.getDatagramPacket();
                out.setAddress(in.getAddress());
                out.setPort(in.getPort());
                socket.send(out);
            } catch (IOException e) {
                if (socket.isClosed()) return;
            }
        }
    }

    @Override
    public void close() {
        socket.close();
    }
}
