/*
 * Serializable outcome of a device bind: the bind status plus device name, user account, record
 * save days, stream type and service time, all held as strings.
 */
package com.mm.android.mobilecommon.entity.deviceadd;

import java.io.Serializable;

/**
 * Only bindStatus has a getter; the other five fields are written through setters but cannot be
 * read back through this class.
 */
public class DeviceBindResult implements Serializable {
    private String bindStatus;
    private String deviceName;
    private String userAccount;
    private String recordSaveDays;
    private String streamType;
    private String serviceTime;

    public String getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(String bindStatus) {
        this.bindStatus = bindStatus;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setRecordSaveDays(String recordSaveDays) {
        this.recordSaveDays = recordSaveDays;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }
}
