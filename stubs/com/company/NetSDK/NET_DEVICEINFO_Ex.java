/*
 * Stand-in for the device network SDK's device information that LoginEx2 fills on a login
 * (com.company.NetSDK); the callers pass it without reading it.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_DEVICEINFO_Ex implements Serializable {
}
