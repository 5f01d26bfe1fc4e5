/*
 * Read-only set of seven fault-related booleans for an alarm box, each defaulting to false when
 * never assigned. Getters use a get prefix rather than is.
 */
package com.mm.android.mobilecommon.entity.alarmbox;

import java.io.Serializable;

public class AlarmBoxFaultBean implements Serializable {
    private boolean powerFaultEnable;
    private boolean chassisIntrusionEnable;
    private boolean p2pOfflineEnable;
    private boolean wifiFaultEnable;
    private boolean mobileNetFaultEnable;
    /**
     * These two lack the Enable suffix but are read the same way as the others.
     */
    private boolean rfJamming;
    private boolean arcOffline;

    public boolean getPowerFaultEnable() {
        return powerFaultEnable;
    }

    public boolean getChassisIntrusionEnable() {
        return chassisIntrusionEnable;
    }

    public boolean getP2pOfflineEnable() {
        return p2pOfflineEnable;
    }

    public boolean getWifiFaultEnable() {
        return wifiFaultEnable;
    }

    public boolean getMobileNetFaultEnable() {
        return mobileNetFaultEnable;
    }

    public boolean getRfJamming() {
        return rfJamming;
    }

    public boolean getArcOffline() {
        return arcOffline;
    }
}
