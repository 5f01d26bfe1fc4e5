/*
 * Groups alarm info items under one accessory channel number, both read-only.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;
import java.util.List;

public class AccessoryAlarmItem implements Serializable {
    private List<AlarmInfosItem> alarmInfos;
    private int accessoryChannel;

    public List<AlarmInfosItem> getAlarmInfos() {
        return alarmInfos;
    }

    public int getAccessoryChannel() {
        return accessoryChannel;
    }
}
