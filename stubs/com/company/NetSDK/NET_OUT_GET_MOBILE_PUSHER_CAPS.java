/*
 * Stand-in for the device network SDK's push capabilities of a device (com.company.NetSDK).
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_MOBILE_PUSHER_CAPS implements Serializable {
    public boolean bEnablePush;
    public boolean bAddNotification;
    public boolean bDelNotification;
    public boolean bSupportPriority;
    public boolean bPushEventSchedule;
    public boolean bVTOPushErrorCode;
}
