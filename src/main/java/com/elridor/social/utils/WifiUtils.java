/*
 * Formats the device's IPv4 address as dotted text, either from the Wi-Fi connection info or from
 * the active network's link addresses. Each method returns null when the service or network data
 * it needs is missing.
 */
package com.elridor.social.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WifiUtils {
    public static String getConnectedWifiIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipAddress = wifiInfo.getIpAddress();
            return String.format("%d.%d.%d.%d",
                    (ipAddress & 0xFF),
                    (ipAddress >> 8 & 0xFF),
                    (ipAddress >> 16 & 0xFF),
                    (ipAddress >> 24 & 0xFF)
            );
        }
        return null;
    }

    public static String getCurrentIpAddress(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) return null;

        Network network = connectivityManager.getActiveNetwork();
        if (network == null) return null;

        LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
        if (linkProperties == null) return null;

        for (LinkAddress link : linkProperties.getLinkAddresses()) {
            String ip = link.getAddress().getHostAddress();
            // IPv6 text always contains a colon, so the first address without one is the IPv4
            // address; if there is none, the loop ends and null is returned.
            if (!ip.contains(":")) { // IPv4 only
                return ip;
            }
        }
        return null;
    }


}
