/*
 * Stand-in for the device network SDK's request of a device's push capabilities
 * (com.company.NetSDK); the callers send it with its defaults.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_IN_GET_MOBILE_PUSHER_CAPS implements Serializable {
}
