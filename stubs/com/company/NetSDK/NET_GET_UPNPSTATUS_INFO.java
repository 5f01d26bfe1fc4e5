/*
 * Stand-in for the device network SDK's UPnP working status (com.company.NetSDK): one state per
 * port mapping, 1 when the mapping works.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_GET_UPNPSTATUS_INFO implements Serializable {
    public int[] pemPortMapStatus = new int[16];
}
