/*
 * Tags carried in push payloads; MsgSourceType names the "msgSource" values.
 */
package com.mm.android.mobilecommon.common;

public class AppNotificationTag {


    public enum MsgSourceType {
        AP, SYSTEM;
    }
}
