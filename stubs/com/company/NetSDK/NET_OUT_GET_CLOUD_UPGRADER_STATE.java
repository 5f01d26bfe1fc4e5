/*
 * Stand-in for the device network SDK's cloud-upgrade progress (com.company.NetSDK): state and
 * percentage.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_CLOUD_UPGRADER_STATE implements Serializable {
    public int emState;
    public int nProgress;
}
