/*
 * The Wi-Fi network a device is told to join: its SSID, password and encryption code (0 open,
 * 12 with a password).
 */
package com.ralrevel.add_device.data.model;

public class WlanInfo {
    private String wlanSSID;
    private String wlanPassword;
    private int wlanEncry;

    public String getWlanSSID() {
        return wlanSSID;
    }

    public void setWlanSSID(String wlanSSID) {
        this.wlanSSID = wlanSSID;
    }

    public String getWlanPassword() {
        return wlanPassword;
    }

    public void setWlanPassword(String wlanPassword) {
        this.wlanPassword = wlanPassword;
    }

    public int getWlanEncry() {
        return wlanEncry;
    }

    public void setWlanEncry(int wlanEncry) {
        this.wlanEncry = wlanEncry;
    }
}
