/*
 * Output of CommonConfigServer.queryRightList: nErrorCode is 0 when the query ran (else the SDK's
 * error code, -7777 when the user is not found on the device) and nHasRight tells whether the user
 * holds one of the asked rights.
 */
package com.mm.android.mobilecommon.mm.params;

public class OUT_QueryRights {
    public int nErrorCode;
    public boolean nHasRight;
}
