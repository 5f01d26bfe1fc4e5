/*
 * Network facts reported to the cloud and checked before network work: the mobile operator's
 * name and whether a network is connected.
 */
package com.mm.android.mobilecommon.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class NetWorkUtility {

    private NetWorkUtility() {
    }

    public static String getOperatorName(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = manager == null ? null : manager.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    public static boolean isNetConnected(Context context) {
        return NetWorkHelper.isConnected(context);
    }

    public static boolean checkNetworkInfo(Context context) {
        return NetWorkHelper.isConnected(context);
    }
}
