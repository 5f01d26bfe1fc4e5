/*
 * Stand-in for the device network SDK's password rules of a device (com.company.NetSDK): length
 * bounds, allowed characters, the kind of rule and the combination code.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_PWD_SPECI implements Serializable {
    public int nMinPwdLen;
    public int nMaxPwdLen;
    public int nCombine;
    public byte[] szType = new byte[128];
    public byte[] szCharList = new byte[128];
}
