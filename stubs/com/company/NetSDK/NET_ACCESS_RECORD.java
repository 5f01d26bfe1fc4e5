/*
 * Stand-in for the device network SDK's access-control record (com.company.NetSDK): one opening of
 * the door, when and how (the open method). A record search of the access records fills these.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_ACCESS_RECORD implements Serializable {
    public NET_TIME stuTime = new NET_TIME();
    public int emMethod;
}
