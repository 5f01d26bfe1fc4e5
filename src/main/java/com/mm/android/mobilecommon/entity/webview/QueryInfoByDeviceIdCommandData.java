/*
 * Holds the device id a query command names, read through a getter only.
 */
package com.mm.android.mobilecommon.entity.webview;

import java.io.Serializable;

public class QueryInfoByDeviceIdCommandData implements Serializable {
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }
}
