/*
 * Read-only pair of alarm bell flags, both false unless assigned elsewhere.
 */
package com.mm.android.mobilecommon.entity.alarmbox;

import java.io.Serializable;

public class LinkWarnBean implements Serializable {
    private boolean alarmBellEnable;
    private boolean disarmLinkageAlarmBellEnable;

    public boolean getAlarmBellEnable() {
        return alarmBellEnable;
    }

    public boolean getDisarmLinkageAlarmBellEnable() {
        return disarmLinkageAlarmBellEnable;
    }
}
