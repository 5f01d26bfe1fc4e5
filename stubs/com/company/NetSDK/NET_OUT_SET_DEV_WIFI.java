/*
 * Stand-in for the device network SDK's answer of a Wi-Fi change (com.company.NetSDK); the callers
 * pass it without reading it.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_SET_DEV_WIFI implements Serializable {
}
