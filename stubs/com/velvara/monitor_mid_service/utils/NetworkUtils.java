/*
 * Stand-in for the app-monitor SDK's NetworkUtils (no registry serves the SDK): whether the device
 * has a connected network.
 */
package com.velvara.monitor_mid_service.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
  public static boolean isNetworkAvailable(Context context) {
    if (context == null) {
      return false;
    }
    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (manager == null) {
      return false;
    }
    NetworkInfo info = manager.getActiveNetworkInfo();
    return info != null && info.isConnected();
  }
}
