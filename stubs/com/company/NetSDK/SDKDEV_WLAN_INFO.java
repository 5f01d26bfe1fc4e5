/*
 * Stand-in for the device network SDK's Wi-Fi config (com.company.NetSDK, config 21) that
 * SetDevConfig takes: SSID, four WEP keys, WPA key, encryption and connect flag.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class SDKDEV_WLAN_INFO implements Serializable {
    public byte[] szSSID = new byte[36];
    public byte[][] szKeys = new byte[4][32];
    public byte[] szWPAKeys = new byte[128];
    public int nEncryption;
    public byte byConnectedFlag;
}
