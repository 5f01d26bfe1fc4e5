/*
 * Holds an ssid, an intensity and an isLinkEnable flag, each read and written through its own
 * getter and setter.
 */
package com.mm.android.mobilecommon.entity.wifi;

import java.io.Serializable;

public class CurWifiInfo implements Serializable {
    private String ssid;
    private int intensity;
    private boolean isLinkEnable;

    /**
     * Accessors are named getSSID/setSSID, so JavaBeans introspection names the property SSID, not
     * ssid.
     */
    public String getSSID() {
        return ssid;
    }

    public void setSSID(String ssid) {
        this.ssid = ssid;
    }

    public int getIntensity() {
        return intensity;
    }

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    public boolean isLinkEnable() {
        return isLinkEnable;
    }

    public void setLinkEnable(boolean isLinkEnable) {
        this.isLinkEnable = isLinkEnable;
    }
}
