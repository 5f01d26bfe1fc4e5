/*
 * Stand-in for the mobile utility library's DHWifiUtil (no registry serves it): finds, among the
 * Wi-Fi scan results, the access point the device is connected to.
 */
package com.velvara.mobile.utility.network;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;

public class DHWifiUtil {
  private final WifiManager wifiManager;

  public DHWifiUtil(Context context) {
    wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
  }

  /** The scan result of the connected access point, or null when there is none. */
  public ScanResult getCurrentScanResult() {
    if (wifiManager == null) {
      return null;
    }
    WifiInfo info = wifiManager.getConnectionInfo();
    List<ScanResult> results = wifiManager.getScanResults();
    if (info == null || results == null) {
      return null;
    }
    String ssid = info.getSSID() == null ? "" : info.getSSID().replace("\"", "");
    for (ScanResult result : results) {
      if (result.BSSID != null && result.BSSID.equalsIgnoreCase(info.getBSSID())) {
        return result;
      }
    }
    for (ScanResult result : results) {
      if (ssid.equals(result.SSID)) {
        return result;
      }
    }
    return null;
  }
}
