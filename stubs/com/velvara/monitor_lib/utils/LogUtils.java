/*
 * Stand-in for the app-monitor library's LogUtils (no registry serves it): writes a debug line to
 * the Android log.
 */
package com.velvara.monitor_lib.utils;

import android.util.Log;

public class LogUtils {
  public static void log(String tag, String message) {
    Log.d(tag, message);
  }
}
