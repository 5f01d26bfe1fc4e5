/*
 * Stand-in for the device network SDK's answer of a cloud-access initialisation
 * (com.company.NetSDK); the callers pass it without reading it.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_INIT_DEVICE_ACCESS implements Serializable {
}
