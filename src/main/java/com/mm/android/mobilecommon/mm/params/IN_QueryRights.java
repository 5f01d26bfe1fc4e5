/*
 * Input of CommonConfigServer.queryRightList: the device user whose rights are looked up and the
 * names of the rights the caller asks about (any one of them is enough).
 */
package com.mm.android.mobilecommon.mm.params;

public class IN_QueryRights {
    public String nUserName;
    public String[] rights;
}
