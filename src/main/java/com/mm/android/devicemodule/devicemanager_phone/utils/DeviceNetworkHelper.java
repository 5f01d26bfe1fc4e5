/*
 * The device module's view of the phone's network: the app's network receiver tells it when the
 * phone is connected again (after logins were reconnected), and it keeps when that last happened.
 */
package com.mm.android.devicemodule.devicemanager_phone.utils;

import com.mm.android.mobilecommon.utils.LogUtil;

public final class DeviceNetworkHelper {

    private static final String TAG = "DeviceNetworkHelper";
    private static final DeviceNetworkHelper INSTANCE = new DeviceNetworkHelper();

    private volatile long lastConnectedTime;

    private DeviceNetworkHelper() {
    }

    public static DeviceNetworkHelper getInstance() {
        return INSTANCE;
    }

    public void onNetworkConnected() {
        lastConnectedTime = System.currentTimeMillis();
        LogUtil.d(TAG, "network connected at " + lastConnectedTime);
    }
}
