package com.mm.android.mobilecommon.entity.device;

import android.text.TextUtils;
import java.io.Serializable;

public class DeviceFilter implements Serializable {
    public int pageNum;
    private String deviceType;
    private String siteId;

    /**
     * True when no site filter is set or the device belongs to the chosen site.
     */
    public boolean filterSiteId(String deviceSiteId) {
        return TextUtils.isEmpty(siteId) || siteId.equals(deviceSiteId);
    }

    /**
     * True when no type filter is set or the device's cloud type is one of the comma-separated
     * types chosen.
     */
    public boolean filterDeviceType(int deviceType) {
        if (TextUtils.isEmpty(this.deviceType)) {
            return true;
        }
        for (String type : this.deviceType.split(",")) {
            if (type.trim().equals(String.valueOf(deviceType))) {
                return true;
            }
        }
        return false;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }
}
