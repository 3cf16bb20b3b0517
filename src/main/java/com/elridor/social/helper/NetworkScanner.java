/*
 * Discovers hosts on the device's current IPv4 /24 network and labels them with the Wi-Fi SSID.
 * scanNetwork runs the job on a one-off background thread: it reads the active network's first
 * IPv4 address and the SSID, probes all 254 host addresses in parallel, then fills in MAC
 * addresses from the kernel ARP table. Results and errors reach ScanCallback on that background
 * thread, and no state is kept between scans.
 */
package com.elridor.social.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

// 扫描当前局域网网段内的活跃设备
public class NetworkScanner {
    /**
     * One scanned host. The one-argument constructor puts placeholder text in mac, deviceName and
     * ssid, and scanNetwork overwrites ssid afterwards.
     */
    public static class DeviceInfo {
        public String ip;
        public String mac;
        public String deviceName;
        public String ssid;

        public DeviceInfo(String ip) {
            this.ip = ip;
            this.mac = "未知";
            this.deviceName = "未知设备";
            this.ssid = "未知";
        }

        public DeviceInfo(String ip, String mac, String deviceName) {
            this.ip = ip;
            this.mac = mac;
            this.deviceName = deviceName;
            this.ssid = "未知";
        }

        @Override
        public String toString() {
            return "IP: " + ip + "\nMAC: " + mac + "\n设备: " + deviceName + "\n网络: " + ssid;
        }
    }

    /**
     * Both methods run on the scanning thread, so UI work must be posted back to the main thread.
     */
    public interface ScanCallback {
        void onComplete(List<DeviceInfo> devices, String ssid);
        void onError(String error);
    }

    public static void scanNetwork(Context context, ScanCallback callback) {
        // Each scan gets its own executor, shut down in finally when the job ends, so repeated
        // scans never queue behind each other.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                // 1. 获取当前IP和SSID
                String myIp = getCurrentIpAddress(context);
                String ssid = getCurrentSsid(context);

                if (myIp != null) {
                    // 2. 扫描IP段
                    List<String> activeIPs = fastScanActiveDevices(
                            calculateIpRange(myIp), 100
                    );

                    // 3. 获取ARP缓存
                    Map<String, DeviceInfo> arpCache = getArpCache();

                    // 4. 构建结果
                    List<DeviceInfo> devices = new ArrayList<>();
                    // Only addresses that answered a probe are reported, so hosts found only in
                    // the ARP table are left out. Devices appear in the order their probes
                    // succeeded, not in address order.
                    for (String ip : activeIPs) {
                        DeviceInfo info = arpCache.getOrDefault(ip, new DeviceInfo(ip));
                        info.ssid = ssid;  // 设置SSID
                        devices.add(info);
                    }

                    // 5. 返回结果
                    callback.onComplete(devices, ssid);

                } else {
                    callback.onError("无法获取当前IP地址");
                }
            } catch (Exception e) {
                callback.onError(e.getMessage());
            } finally {
                executor.shutdown();
            }
        });
    }

    /**
     * Returns null when there is no connectivity service, no active network, no link properties or
     * no IPv4 address, or when permission is missing. Other exceptions reach scanNetwork's catch
     * and become onError.
     */
    private static String getCurrentIpAddress(Context context) {
        // 获取当前活动网络的IPv4地址
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) return null;

            Network network = cm.getActiveNetwork();
            if (network == null) return null;

            LinkProperties linkProperties = cm.getLinkProperties(network);
            if (linkProperties == null) return null;

            // 遍历所有链路地址，找到第一个 IPv4 地址
            for (int i = 0; i < linkProperties.getLinkAddresses().size(); i++) {
                LinkAddress linkAddress = linkProperties.getLinkAddresses().get(i);
                InetAddress inetAddress = linkAddress.getAddress();
                if (inetAddress instanceof Inet4Address) {
                    return inetAddress.getHostAddress();
                }
            }
        } catch (SecurityException e) {
            Log.e("NetworkScanner", "权限不足: " + e.getMessage());
        }
        return null;
    }

    /**
     * Never returns null: a missing service or missing info gives the unknown-network text, and an
     * empty name gives the hidden-network text.
     */
    private static String getCurrentSsid(Context context) {
        // 通过 ApplicationContext 获取 WifiManager
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) return "未知网络";

        @SuppressLint("MissingPermission") WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) return "未知网络";

        String ssid = wifiInfo.getSSID();

        // 处理特殊情况
        if (ssid == null) {
            return "未知网络";
        }

        // 移除SSID前后的引号
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            // WifiInfo.getSSID wraps a name that decodes as UTF-8 in double quotes, so a quoted
            // Home becomes Home.
            ssid = ssid.substring(1, ssid.length() - 1);
        }

        // 处理隐藏SSID或未知网络
        if (TextUtils.isEmpty(ssid)) {
            return "隐藏网络";
        }

        return ssid;
    }

    private static List<String> calculateIpRange(String ip) {
        List<String> ips = new ArrayList<>();
        String[] parts = ip.split("\\.");
        if (parts.length != 4) return ips;

        String prefix = parts[0] + "." + parts[1] + "." + parts[2] + ".";
        for (int i = 1; i <= 254; i++) {
            ips.add(prefix + i);
        }
        return ips;
    }

    /**
     * Probes run on 20 threads, and timeout is in milliseconds. With 254 addresses and 100 ms,
     * about 13 rounds of 20 probes take roughly 1.3 s when no host answers, well inside the 5 s
     * wait below.
     */
    private static List<String> fastScanActiveDevices(List<String> ips, int timeout) {
        List<String> activeIPs = Collections.synchronizedList(new ArrayList<>());
        ExecutorService pool = Executors.newFixedThreadPool(20);

        for (String ip : ips) {
            pool.execute(() -> {
                try {
                    // getByName parses a literal address without a DNS lookup. An IOException
                    // leaves the address out, just as an unanswered probe does.
                    InetAddress addr = InetAddress.getByName(ip);
                    if (addr.isReachable(timeout)) {
                        activeIPs.add(ip);
                    }
                } catch (IOException ignored) {}
            });
        }

        pool.shutdown();
        try {
            // After 5 s a copy of the list as it stands is returned. Tasks still running can append
            // to the list later, hence the synchronized list and the copy taken under its lock.
            pool.awaitTermination(5, TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {
            // Restores the interrupt flag so the scanning thread can still see it; the partial
            // list is returned either way.
            Thread.currentThread().interrupt();
        }
        synchronized (activeIPs) {
            return new ArrayList<>(activeIPs);
        }
    }

    /**
     * Each line of /proc/net/arp holds the IP address, HW type, flags, HW address, mask and
     * device, split on runs of whitespace. An unreadable file gives an empty map, and every device
     * then keeps its placeholder MAC.
     */
    private static Map<String, DeviceInfo> getArpCache() {
        Map<String, DeviceInfo> arpMap = new HashMap<>();

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/net/arp"));
            reader.readLine(); // 跳过标题行
            String line;

            while ((line = reader.readLine()) != null) {
                String[] fields = line.split("\\s+");
                if (fields.length < 6) continue;

                String ip = fields[0];
                String mac = fields[3];
                // The Device column (fields[5]) holds the interface name (e.g. wlan0), not a host
                // name, so the host's name stays unknown.
                String deviceName = "未知设备";

                // 跳过无效条目
                if ("00:00:00:00:00:00".equals(mac) || "0.0.0.0".equals(ip)) continue;

                arpMap.put(ip, new DeviceInfo(ip, mac, deviceName));
            }
        } catch (IOException e) {
            Log.e("NetworkScanner", "读取ARP缓存失败", e);
        } finally {
            // Closing in finally releases the file even when a read fails midway, and entries
            // parsed before the failure are kept.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {}
            }
        }

        return arpMap;
    }
}
