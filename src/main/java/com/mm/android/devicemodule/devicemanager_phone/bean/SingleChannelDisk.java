/*
 * One device's storage as the storage page shows it: total, used and free space in bytes, the
 * disk state the device reports (status) and the cloud's state text (passStatus).
 */
package com.mm.android.devicemodule.devicemanager_phone.bean;

import java.io.Serializable;

public class SingleChannelDisk implements Serializable {
    private long totalSpace;
    private long usedSpace;
    private long freeSpace;
    private int status;
    private String passStatus;

    public long getTotalSpace() {
        return totalSpace;
    }

    public void setTotalSpace(long totalSpace) {
        this.totalSpace = totalSpace;
    }

    public long getUsedSpace() {
        return usedSpace;
    }

    public void setUsedSpace(long usedSpace) {
        this.usedSpace = usedSpace;
    }

    public long getFreeSpace() {
        return freeSpace;
    }

    public void setFreeSpace(long freeSpace) {
        this.freeSpace = freeSpace;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPassStatus() {
        return passStatus;
    }

    public void setPassStatus(String passStatus) {
        this.passStatus = passStatus;
    }
}
