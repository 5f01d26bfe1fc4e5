/*
 * Device values some cloud requests take: the device's play (PaaS access) token, and the device
 * type they name a device by, its model, or its numeric type when no model is known.
 */
package com.mm.android.mobilecommon.utils;

import android.text.TextUtils;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

public class Utils {

    private Utils() {
    }

    public static String getPlayToken(DeviceEntity deviceEntity) {
        return deviceEntity == null ? "" : deviceEntity.getPaasToken();
    }

    public static String getDeviceTypeBackUp(DeviceEntity deviceEntity) {
        String model = deviceEntity.getDeviceModel();
        return TextUtils.isEmpty(model) ? String.valueOf(deviceEntity.getDeviceType()) : model;
    }
}
