/*
 * Holds the answer for one device: its type, its id and an extra QueryInfoByDeviceIdResultExtend
 * object, all fixed at construction with no getters.
 */
package com.mm.android.mobilecommon.entity.webview;

import java.io.Serializable;

public class QueryInfoByDeviceIdResultBean implements Serializable {
    private String deviceType;
    private String deviceId;
    private QueryInfoByDeviceIdResultExtend extend;

    public QueryInfoByDeviceIdResultBean(String deviceType, String deviceId, QueryInfoByDeviceIdResultExtend extend) {
        this.deviceType = deviceType;
        this.deviceId = deviceId;
        this.extend = extend;
    }
}
