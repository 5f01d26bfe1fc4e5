/*
 * Static helpers that read app and device facts from Android system services: permission grant,
 * app version name, build model, OS label, process name by pid and network connectivity. They keep
 * no state, so any call order works. isNetworkConnected checks ACCESS_NETWORK_STATE through
 * hasPermission before it touches ConnectivityManager.
 */
package app.device2;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.annotation.RequiresPermission;

import java.util.Iterator;
import java.util.List;

public class DeviceInfo {

    /**
     * Checks against this app's own package name, so the answer is whether the calling app holds
     * the permission.
     */
    public static boolean hasPermission(Context context, String permission) {
        return context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    public static String getAppVersion(Context context) {

        // Any failure while reading the package info is caught and turned into the fallback "1.0".
        // A null versionName is returned unchanged.
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "1.0";
        }
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    @RequiresPermission(allOf = {Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.INTERNET})
    public static String getWifiInfo(String... wifiStates) {
        return "";
    }


    public static String getOsName() {
        return "Android";
    }

    /**
     * Walks ActivityManager.getRunningAppProcesses looking for the first entry whose pid matches.
     * A missing service, a null list or no match all give null.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List infos = null;
        if(am != null) {
            infos = am.getRunningAppProcesses();
        }

        if(infos == null) {
            return null;
        } else {
            Iterator iterator = infos.iterator();

            ActivityManager.RunningAppProcessInfo appProcess;
            do {
                // hasNext is tested before each next(), so an empty list returns null without
                // reading any element.
                if(!iterator.hasNext()) {
                    return null;
                }

                appProcess = (ActivityManager.RunningAppProcessInfo)iterator.next();
            } while(appProcess.pid != pid);

            return appProcess.processName;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        if(!hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            return false;
        } else {
            ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if(cm == null) {
                return false;
            } else {
                NetworkInfo ni = cm.getActiveNetworkInfo();
                return ni != null && ni.isConnected();
            }
        }
    }
}
