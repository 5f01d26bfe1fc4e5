/*
 * Stand-in for the device network SDK's push-result record (com.company.NetSDK).
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_RECORD_ACCESS_MOBILE_PUSH_RESULT_INFO implements Serializable {
    public int nRecNo;
    public byte[] szEventName = new byte[128];
    public byte[] szAppRegisterID = new byte[256];
    public byte[] szAppID = new byte[128];
    public byte[] szDevName = new byte[128];
    public int emPushResult;
}
