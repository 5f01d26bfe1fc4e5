/*
 * Holds a single SSID string that is getter-only and stays null until deserialization or
 * reflection sets it.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;

public class ArcWifiNetWorkBean implements Serializable {
    private String ssid;

    public String getSsid() {
        return ssid;
    }
}
