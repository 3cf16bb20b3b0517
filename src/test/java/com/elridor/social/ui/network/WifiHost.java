/*
 * Sets Robolectric's Wi-Fi and connectivity shadows so that the app finds a connected Wi-Fi
 * network on loopback. It also runs small UDP responders that answer NetBIOS node status queries
 * with a fixed name. The tests call install before starting the app. Each responder runs on its
 * own daemon thread until its socket is closed.
 */
package com.elridor.social.ui.network;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * The host's Wi-Fi under Robolectric: on and connected, the active network, this phone at 127.0.0.1 (so a LAN scan
 * covers 127.0.0.0/24 only). The app's java.util.logging goes where its Log calls go, as on a phone.
 */
public final class WifiHost {
    /**
     * Kept in a static field because java.util.logging holds loggers only weakly. Without a strong
     * reference, the logger and the OFF level set on it could be collected, and the NetBIOS
     * logging would return.
     */
    private static final Logger NETBIOS_LOG = Logger.getLogger("com.elridor.social.helper.NetBIOSResolver");

    /** Given a name, the device at 127.0.0.2 answers NetBIOS node status queries with it, in 0.7 s. */
    public static void install(String netbiosName) {
        // The NetBIOS messages are kept only when Robolectric is asked to log to stdout.
        if (!"stdout".equals(System.getProperty("robolectric.logging"))) NETBIOS_LOG.setLevel(Level.OFF);
        Context app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf(info).setSSID("loopback");
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0100007f;
        dhcp.netmask = 0x00ffffff;
        shadowOf(wifi).setDhcpInfo(dhcp);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the older NetworkInfo view (TYPE_WIFI, available, connected) and the capabilities
        // set below report Wi-Fi, so code that checks either way finds it.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        if (netbiosName != null) netbios("127.0.0.2", netbiosName, 700);
    }

    /** Answers each node status query sent to ip:137 (a loopback address) with name, after delayMs, until closed. */
    public static DatagramSocket netbios(String ip, String name, long delayMs) {
        DatagramSocket socket;
        try {
            // Binds port 137 on exactly that address, so the socket answers for that host only. A
            // failed bind, such as a port already taken, is rethrown as UncheckedIOException.
            socket = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(ip), 137));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Thread t = new Thread(() -> {
            try {
                while (true) {
                    // A fresh 576-byte buffer is used for each query; a longer datagram is cut to
                    // 576 bytes.
                    DatagramPacket q = new DatagramPacket(new byte[576], 576);
                    socket.receive(q);
                    // The reply is 121 bytes. It has a 12-byte header with the query's transaction
                    // id, flags 0x8400, no questions and one answer. Next comes the query's
                    // 34-byte name copied from offset 12, which assumes the name has the usual
                    // encoded length. Then type 0x21, class 1, TTL 0 and data length 65, followed
                    // by one entry: the name padded or cut to 15 ASCII characters, suffix byte 0
                    // and flags 0x0400. The last 46 bytes stay zero.
                    byte[] a = ByteBuffer.allocate(12 + 34 + 10 + 1 + 18 + 46).put(q.getData(), 0, 2)
                            .putShort((short) 0x8400).putShort((short) 0).putShort((short) 1).putInt(0)
                            .put(q.getData(), 12, 34).putShort((short) 0x21).putShort((short) 1).putInt(0)
                            .putShort((short) (1 + 18 + 46)).put((byte) 1)
                            .put(String.format("%-15.15s", name).getBytes(StandardCharsets.US_ASCII))
                            .put((byte) 0).putShort((short) 0x0400).array();
                    // The delay is taken for each query on this one thread, so queries that arrive
                    // together are answered one after another, each delayMs after the one before.
                    Thread.sleep(delayMs);
                    socket.send(new DatagramPacket(a, a.length, q.getSocketAddress()));
                }
            } catch (IOException | InterruptedException closed) {
            }
        }, "netbios");
        // A daemon thread does not keep the JVM running if the socket is never closed. Closing the
        // socket makes receive throw, which ends the loop without a message.
        t.setDaemon(true);
        t.start();
        return socket;
    }
}
