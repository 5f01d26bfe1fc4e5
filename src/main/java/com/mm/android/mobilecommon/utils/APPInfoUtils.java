/*
 * Facts about this app install: the terminal id the cloud knows this phone by (a random id made
 * once and kept), the phone's name for the terminal list, the package and version, and whether
 * the app started normally (APP_NORMAL, set by the splash screen) rather than being recreated by
 * the system after its process was killed.
 */
package com.mm.android.mobilecommon.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.UUID;

public class APPInfoUtils {

    public static final int APP_NORMAL = 1;

    private static final String KEY_TERMINAL_ID = "terminal_id";
    private static final APPInfoUtils INSTANCE = new APPInfoUtils();

    private volatile int appStatus;

    private APPInfoUtils() {
    }

    public static APPInfoUtils instance() {
        return INSTANCE;
    }

    public void setAppStatus(int status) {
        appStatus = status;
    }

    public static synchronized String getTerminalID() {
        String id = (String) SPUtils.get(KEY_TERMINAL_ID, "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            SPUtils.put(KEY_TERMINAL_ID, id);
        }
        return id;
    }

    public static String getTerminalName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getPacketName(Context context) {
        return context.getPackageName();
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
