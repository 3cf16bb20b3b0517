package com.elridor.social.helper;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.elridor.social.App;
import com.elridor.social.utils.WifiUtils;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import jcifs.context.SingletonContext;

/**
 * 并发扫描当前 Wi-Fi 的 /24 网段：每个地址先探测是否在线，在线的再通过 NetBIOS 取名、按开放端口猜系统。
 * Both callbacks run on the main thread.
 */
public class ThreadedDeviceScanner {
    private static final String TAG = "ThreadedDeviceScanner";
    private static final int TIMEOUT_MS = 300;
    private static final int THREADS = 64;
    // Checked in order, so a host with both 135 and 22 open counts as Windows.
    private static final int[] PORTS = {135, 548, 22};
    private static final String[] PORT_OS = {"Windows", "macOS", "Linux/Unix"};

    static {
        // One NetBIOS try of 1 s per host keeps the whole scan well inside the 20 s screen.
        Properties p = new Properties();
        p.setProperty("jcifs.netbios.retryTimeout", "1000");
        p.setProperty("jcifs.netbios.retryCount", "1");
        try {
            SingletonContext.init(p);
        } catch (Exception e) {
            Log.e(TAG, "jcifs init: " + e.getMessage());
        }
    }

    /**
     * hostname is the NetBIOS name, or the ip itself when no name resolves.
     */
    public static class DeviceInfo {
        public String ip;
        public String hostname;
        public String osGuess;

        public DeviceInfo(String ip, String hostname, String osGuess) {
            this.ip = ip;
            this.hostname = hostname;
            this.osGuess = osGuess;
        }
    }

    public interface ScanCallback {
        void onDeviceFound(DeviceInfo device);

        void onScanComplete(List<DeviceInfo> allDevices);
    }

    /**
     * Without a Wi-Fi address (null or 0.0.0.0) nothing is scanned and no callback runs.
     */
    public static void scanSubnetConcurrently(ScanCallback callback) {
        String myIp = WifiUtils.getConnectedWifiIpAddress(App.instance);
        if (TextUtils.isEmpty(myIp) || "0.0.0.0".equals(myIp)) {
            Log.e(TAG, "未获取到WiFi地址，不扫描");
            return;
        }
        Handler mainHandler = new Handler(Looper.getMainLooper());
        List<String> ips = new ArrayList<>(IPRangeGenerator.calculateSubnet(myIp));
        List<DeviceInfo> devices = Collections.synchronizedList(new ArrayList<>());
        ExecutorService pool = Executors.newFixedThreadPool(THREADS);
        for (String ip : ips) {
            pool.execute(() -> {
                DeviceInfo device = probe(ip);
                if (device != null) {
                    devices.add(device);
                    mainHandler.post(() -> callback.onDeviceFound(device));
                }
            });
        }
        pool.shutdown();
        new Thread(() -> {
            try {
                pool.awaitTermination(15, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            List<DeviceInfo> all = new ArrayList<>(devices);
            mainHandler.post(() -> callback.onScanComplete(all));
        }).start();
    }

    /**
     * A host is live when it answers isReachable or accepts a connection on one of PORTS. Returns
     * null for a host that is not live.
     */
    private static DeviceInfo probe(String ip) {
        boolean live = false;
        String osGuess = "未知";
        try {
            live = InetAddress.getByName(ip).isReachable(TIMEOUT_MS);
        } catch (Exception ignored) {
        }
        for (int i = 0; i < PORTS.length; i++) {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(ip, PORTS[i]), TIMEOUT_MS);
                live = true;
                osGuess = PORT_OS[i];
                break;
            } catch (Exception ignored) {
            }
        }
        if (!live) return null;
        String name = NetBIOSResolver.resolve(ip);
        return new DeviceInfo(ip, TextUtils.isEmpty(name) ? ip : name, osGuess);
    }
}
