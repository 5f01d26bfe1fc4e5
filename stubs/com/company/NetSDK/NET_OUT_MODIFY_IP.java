/*
 * Stand-in for the device network SDK's answer of an address change (com.company.NetSDK); the
 * callers pass it without reading it.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_MODIFY_IP implements Serializable {
}
