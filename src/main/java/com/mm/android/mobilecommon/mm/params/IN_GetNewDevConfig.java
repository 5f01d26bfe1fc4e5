/*
 * Input of CommonConfigServer.getNewDevConfig: the named config (for example "CommGlobal") and the
 * channel it is read for (-1 for the device-wide config).
 */
package com.mm.android.mobilecommon.mm.params;

public class IN_GetNewDevConfig {
    public int nChannelID;
    public String nStrCommand;
}
