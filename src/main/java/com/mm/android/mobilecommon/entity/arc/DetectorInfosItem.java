/*
 * Wraps a list of accessory alarm entries; the list is read-only here and null until filled.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;
import java.util.List;

public class DetectorInfosItem implements Serializable {
    private List<AccessoryAlarmItem> accessoryAlarm;

    public List<AccessoryAlarmItem> getAccessoryAlarm() {
        return accessoryAlarm;
    }
}
