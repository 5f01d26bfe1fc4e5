/*
 * Stand-in for the device network SDK's record of a device found by a LAN search
 * (com.company.NetSDK): address, identity, init state and the credentials sent back when the
 * device's IP is changed.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class DEVICE_NET_INFO_EX implements Serializable {
    public byte[] szIP = new byte[64];
    public byte[] szSubmask = new byte[64];
    public byte[] szGateway = new byte[64];
    public byte[] szMac = new byte[40];
    public byte[] szDeviceType = new byte[64];
    public byte[] szDetailType = new byte[64];
    public byte[] szSerialNo = new byte[48];
    public int nPort;
    public int nHttpPort;
    public int wVideoInputCh;
    public byte byInitStatus;
    public byte byPwdResetWay;
    public boolean bDhcpEn;
    public byte[] szUserName = new byte[64];
    public byte[] szPassWord = new byte[64];
    public byte[] verifyData = new byte[88];
}
