package com.mm.android.mobilecommon.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceRelateEncryptInfo implements Serializable {
    private String sn;

    /**
     * The device type a device key QR code carries (its "DeviceType" field); reset codes carry
     * none.
     */
    @SerializedName(value = "deviceType", alternate = {"DeviceType"})
    private String deviceType;

    public String getSn() {
        return sn;
    }

    public String getDeviceType() {
        return deviceType;
    }
}
