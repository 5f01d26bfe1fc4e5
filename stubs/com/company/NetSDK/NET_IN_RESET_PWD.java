/*
 * Stand-in for the device network SDK's request that resets a device's password with a security
 * code (com.company.NetSDK).
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_IN_RESET_PWD implements Serializable {
    public byte[] szMac = new byte[40];
    public byte[] szUserName = new byte[64];
    public byte[] szPwd = new byte[128];
    public byte[] szSecurity = new byte[64];
    public byte byInitStaus;
    public byte byPwdResetWay;
    public byte[] szContact = new byte[128];
    public boolean bSetContact;
}
