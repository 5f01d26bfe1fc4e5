/*
 * Input for stopping a device's alarm push to this phone: the push register id the phone was
 * subscribed with.
 */
package com.mm.android.mobilecommon.mm.params;

public class IN_PushAlarmStop {
    public String strRegisterID;
}
