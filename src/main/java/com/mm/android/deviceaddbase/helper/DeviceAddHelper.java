/*
 * The phone's Wi-Fi side of adding a device: what the phone is connected to (SSID, info, the
 * gateway, which on a device hotspot is the device), switching Wi-Fi on, joining and leaving a
 * network (the device's hotspot during a soft-AP setup), binding the app's traffic to the Wi-Fi
 * network while that network has no internet, and remembering that the device took the Wi-Fi
 * settings. init must run first with any context; the application context is kept.
 */
package com.mm.android.deviceaddbase.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

@SuppressLint({"MissingPermission", "WifiManagerLeak"})
public class DeviceAddHelper {

    private static Context appContext;
    /** The network joined through connectWifiForResult, while the request is active. */
    private static ConnectivityManager.NetworkCallback requestCallback;
    /** Set once the device reports that it took the Wi-Fi settings; cleared by clearNetwork. */
    private static boolean wifiConfigured;

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    private static WifiManager wifiManager() {
        return appContext == null ? null : (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
    }

    private static ConnectivityManager connectivityManager() {
        return appContext == null ? null : (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** The Wi-Fi connection, or null when Wi-Fi is off or not yet initialised. */
    public static WifiInfo getCurrentWifiInfo() {
        WifiManager manager = wifiManager();
        return manager == null || !manager.isWifiEnabled() ? null : manager.getConnectionInfo();
    }

    public static boolean isWifiEnabled() {
        WifiManager manager = wifiManager();
        return manager != null && manager.isWifiEnabled();
    }

    public static boolean isWifiConnected() {
        ConnectivityManager manager = connectivityManager();
        if (manager == null) {
            return false;
        }
        for (Network network : manager.getAllNetworks()) {
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
            if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true;
            }
        }
        return false;
    }

    /** The SSID without its quotes, or "" when there is none. */
    public static String getCurrentSsid() {
        WifiInfo info = getCurrentWifiInfo();
        if (info == null || info.getSSID() == null || WifiManager.UNKNOWN_SSID.equals(info.getSSID())) {
            return "";
        }
        String ssid = info.getSSID();
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /** Whether the current network is one of the phone's saved networks. */
    public static boolean hasSavedWifi() {
        WifiManager manager = wifiManager();
        String ssid = getCurrentSsid();
        if (manager == null || TextUtils.isEmpty(ssid)) {
            return false;
        }
        List<WifiConfiguration> configurations = manager.getConfiguredNetworks();
        if (configurations == null) {
            return false;
        }
        for (WifiConfiguration configuration : configurations) {
            if (("\"" + ssid + "\"").equals(configuration.SSID)) {
                return true;
            }
        }
        return false;
    }

    /** The gateway of the Wi-Fi network as a dotted address; on a device hotspot, the device. */
    public static String getGatewayAddress() {
        WifiManager manager = wifiManager();
        if (manager == null) {
            return "";
        }
        DhcpInfo dhcpInfo = manager.getDhcpInfo();
        if (dhcpInfo == null || dhcpInfo.gateway == 0) {
            return "";
        }
        int address = dhcpInfo.gateway;
        return String.format(Locale.US, "%d.%d.%d.%d",
                address & 0xff, (address >> 8) & 0xff, (address >> 16) & 0xff, (address >> 24) & 0xff);
    }

    /** Switches Wi-Fi on where the system still lets an app do so (before Android 10). */
    public static void openWifi() {
        WifiManager manager = wifiManager();
        if (manager != null && !manager.isWifiEnabled() && Build.VERSION.SDK_INT < 29) {
            manager.setWifiEnabled(true);
        }
    }

    public static void disconnectWifi() {
        WifiManager manager = wifiManager();
        if (manager != null) {
            manager.disconnect();
        }
    }

    /** Joins the network before Android 10: a WPA network with a password, an open one without. */
    public static void connectWifi(String ssid, String password) {
        WifiManager manager = wifiManager();
        if (manager == null || TextUtils.isEmpty(ssid)) {
            return;
        }
        WifiConfiguration configuration = new WifiConfiguration();
        configuration.SSID = "\"" + ssid + "\"";
        if (TextUtils.isEmpty(password)) {
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            configuration.preSharedKey = "\"" + password + "\"";
        }
        int networkId = manager.addNetwork(configuration);
        if (networkId == -1) {
            List<WifiConfiguration> configurations = manager.getConfiguredNetworks();
            if (configurations != null) {
                for (WifiConfiguration saved : configurations) {
                    if (configuration.SSID.equals(saved.SSID)) {
                        networkId = saved.networkId;
                        break;
                    }
                }
            }
        }
        if (networkId != -1) {
            manager.disconnect();
            manager.enableNetwork(networkId, true);
            manager.reconnect();
        }
    }

    /**
     * Joins the network from Android 10 on through a network request. The handler gets what 1
     * when the network is available (the app's traffic is then bound to it) and what 0 when it
     * could not be joined.
     */
    public static void connectWifiForResult(String ssid, String password, final Handler handler) {
        final ConnectivityManager manager = connectivityManager();
        if (manager == null || TextUtils.isEmpty(ssid) || Build.VERSION.SDK_INT < 29) {
            return;
        }
        WifiNetworkSpecifier.Builder specifier = new WifiNetworkSpecifier.Builder().setSsid(ssid);
        if (!TextUtils.isEmpty(password)) {
            specifier.setWpa2Passphrase(password);
        }
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(specifier.build())
                .build();
        releaseRequest();
        requestCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                manager.bindProcessToNetwork(network);
                if (handler != null) {
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onUnavailable() {
                if (handler != null) {
                    handler.sendEmptyMessage(0);
                }
            }
        };
        manager.requestNetwork(request, requestCallback);
    }

    /**
     * Sends the app's traffic over the Wi-Fi network (a device hotspot has no internet, so the
     * system would otherwise route around it).
     */
    public static void bindNetwork(Context context) {
        init(context);
        ConnectivityManager manager = connectivityManager();
        if (manager == null) {
            return;
        }
        for (Network network : manager.getAllNetworks()) {
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
            if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                manager.bindProcessToNetwork(network);
                return;
            }
        }
    }

    /** Lets the app's traffic take the system's default network again. */
    public static void prepareNetwork() {
        ConnectivityManager manager = connectivityManager();
        if (manager != null) {
            manager.bindProcessToNetwork(null);
        }
    }

    public static void notifyWifiConfigured() {
        wifiConfigured = true;
    }

    public static boolean isWifiConfigured() {
        return wifiConfigured;
    }

    /** Ends an add flow's network setup: the binding, a pending join request and the state. */
    public static void clearNetwork(Context context) {
        init(context);
        release();
        wifiConfigured = false;
    }

    /** Drops a pending join request and the binding to the Wi-Fi network. */
    public static void release() {
        releaseRequest();
        prepareNetwork();
    }

    private static void releaseRequest() {
        ConnectivityManager manager = connectivityManager();
        if (manager != null && requestCallback != null) {
            manager.unregisterNetworkCallback(requestCallback);
        }
        requestCallback = null;
    }
}
