/*
 * Stand-in for the device network SDK's answer of a secure login (com.company.NetSDK); the callers
 * pass it without reading it.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_LOGIN_WITH_HIGHLEVEL_SECURITY implements Serializable {
}
