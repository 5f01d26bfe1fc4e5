/*
 * Facts about the phone's system the screens branch on: SDK level checks, the ROM (Huawei EMUI
 * and one Huawei model with a known SIM-configuration problem) and its model name.
 */
package com.mm.android.mobilecommon.utils;

import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class OSHelper {

    private OSHelper() {
    }

    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getRomModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static boolean isLessSDK_INT_R() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.R;
    }

    /**
     * Shared-element transitions are used on phones (screens narrower than 600 dp, not the tablet
     * layout) from Lollipop on, except on Oreo 8.0, whose transitions misbehave.
     */
    public static boolean isNotPadModeAndSDKGteLollipopAndNotO() {
        boolean padMode = Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
        return !padMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT != Build.VERSION_CODES.O;
    }

    public static boolean isHUAWEIGRATL00() {
        return "HUAWEI GRA-TL00".equalsIgnoreCase(Build.MODEL) || "GRA-TL00".equalsIgnoreCase(Build.MODEL);
    }

    /**
     * True on Huawei's EMUI, which sets ro.build.version.emui.
     */
    public static boolean isEMUI() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            return !TextUtils.isEmpty((String) get.invoke(null, "ro.build.version.emui"));
        } catch (Exception e) {
            return false;
        }
    }
}
