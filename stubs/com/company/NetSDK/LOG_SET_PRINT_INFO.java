/*
 * Stand-in for the device network SDK's log settings (com.company.NetSDK) that LogOpen takes.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class LOG_SET_PRINT_INFO implements Serializable {
    public boolean bSetPrintStrategy;
    public int nPrintStrategy;
    public boolean bSetFilePath;
    public byte[] szLogFilePath = new byte[260];
}
