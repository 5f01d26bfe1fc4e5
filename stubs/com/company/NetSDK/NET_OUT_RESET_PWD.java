/*
 * Stand-in for the device network SDK's answer of a password reset (com.company.NetSDK); the
 * callers pass it without reading it.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_RESET_PWD implements Serializable {
}
