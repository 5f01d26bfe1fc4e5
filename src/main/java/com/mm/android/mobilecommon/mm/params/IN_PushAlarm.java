/*
 * Input for subscribing a device's alarm push: the device's push capabilities and, when the device
 * takes a push schedule, the time sections of each week day (7 days of 6 sections).
 */
package com.mm.android.mobilecommon.mm.params;

import com.company.NetSDK.NET_OUT_GET_MOBILE_PUSHER_CAPS;
import com.company.NetSDK.SDK_TSECT;

public class IN_PushAlarm {
    public NET_OUT_GET_MOBILE_PUSHER_CAPS RPCCaps;
    public SDK_TSECT[][] stuAllEventPushTime;
}
