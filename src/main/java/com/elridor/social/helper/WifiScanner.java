/*
 * Reads network state from the system. An instance uses a WifiManager from the application context
 * to give the connected Wi-Fi name and the last scan's results. The static methods read the active
 * network's transport type through ConnectivityManager and the carrier through TelephonyManager.
 */
package com.elridor.social.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

public class WifiScanner {
    private final WifiManager wifiManager;

    public WifiScanner(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * The SSID without the quotes getSSID wraps it in; "" when there is no connection info.
     */
    public String getConnectedWifiName() {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null || wifiInfo.getSSID() == null) return "";
        String ssid = wifiInfo.getSSID();
        // Quotes are removed only when present at both ends, so "Home" in quotes becomes Home, and
        // an unquoted value passes through unchanged.
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * The last scan's results; an empty list when there are none or they can't be read.
     */
    public List<ScanResult> getAvailableWifiList() {
        try {
            // Any exception is printed and treated like a null result, giving a new empty list.
            List<ScanResult> results = wifiManager.getScanResults();
            if (results != null) return results;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * "WiFi", "Mobile", "Ethernet", "Other", or "None" without an active network.
     */
    public static String getCurrentNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (caps == null) return "None";
        // Transports are checked in this order, so a network that reports both Wi-Fi and cellular
        // counts as WiFi.
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return "WiFi";
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return "Mobile";
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return "Ethernet";
        return "Other";
    }

    public static String getMobileNetworkInfo(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Gives the operator name followed by its MCC+MNC code in parentheses; both can be empty
        // when no mobile network is registered.
        return "运营商: " + tm.getNetworkOperatorName() + " (" + tm.getNetworkOperator() + ")";
    }
}
