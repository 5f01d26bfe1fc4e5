/*
 * Read-only record of ssid, bssid, intensity and auth; there are no setters, so values come from
 * deserialization or reflection.
 */
package com.mm.android.mobilecommon.entity.wifi;

import java.io.Serializable;

public class WifiInfo implements Serializable {
    private String ssid;
    private String bssid;
    private int intensity;
    private String auth;

    public String getSSID() {
        return ssid;
    }

    public String getBSSID() {
        return bssid;
    }

    public int getIntensity() {
        return intensity;
    }

    public String getAuth() {
        return auth;
    }
}
