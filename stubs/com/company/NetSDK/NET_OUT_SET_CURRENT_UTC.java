/*
 * Stand-in for the device network SDK's answer of a clock change (com.company.NetSDK); the callers
 * pass it without reading it.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_SET_CURRENT_UTC implements Serializable {
}
