/*
 * Stand-in for the device network SDK's request that initialises a new device's account
 * (com.company.NetSDK).
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_IN_INIT_DEVICE_ACCOUNT implements Serializable {
    public byte[] szMac = new byte[40];
    public byte[] szUserName = new byte[64];
    public byte[] szPwd = new byte[128];
    public byte[] szCellPhone = new byte[64];
    public byte[] szMail = new byte[128];
    public byte byInitStatus;
    public byte byPwdResetWay;
}
