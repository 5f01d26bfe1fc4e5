/*
 * Stand-in for the device network SDK's request of a secure login (com.company.NetSDK).
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_IN_LOGIN_WITH_HIGHLEVEL_SECURITY implements Serializable {
    public byte[] szIP = new byte[64];
    public int nPort;
    public byte[] szUserName = new byte[64];
    public byte[] szPassword = new byte[128];
    public int emSpecCap;
}
