/*
 * Holds one storage unit's index, id, status string and its used and total byte counts.
 */
package com.mm.android.mobilecommon.entity.solarIpc;

import java.io.Serializable;

public class SolarIPCStorage implements Serializable {
    private int index;
    private String id;
    private String status;
    private long usedBytes;
    /**
     * Defaults to 0, so a used-to-total ratio on an unset instance divides by zero: long division
     * throws ArithmeticException, and double division gives NaN.
     */
    private long totalBytes;

    public int getIndex() {
        return index;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getUsedBytes() {
        return usedBytes;
    }

    public void setUsedBytes(long usedBytes) {
        this.usedBytes = usedBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }
}
