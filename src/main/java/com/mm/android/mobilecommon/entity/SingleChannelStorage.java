/*
 * Records one channel's storage as a total and a used size plus a status string, all plain getters
 * and setters.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class SingleChannelStorage implements Serializable {
    /**
     * Both sizes are longs in the same unstated unit, and nothing checks that used stays within
     * total.
     */
    private long totalSpace;
    private long usedSpace;
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getTotalSpace() {
        return totalSpace;
    }

    public long getUsedSpace() {
        return usedSpace;
    }

    public void setTotalSpace(long totalSpace) {
        this.totalSpace = totalSpace;
    }

    public void setUsedSpace(long usedSpace) {
        this.usedSpace = usedSpace;
    }
}
