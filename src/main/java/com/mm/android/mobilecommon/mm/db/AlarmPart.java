/*
 * A part of a local alarm box as the phone keeps it: its serial-number name and the box it belongs
 * to, its name and part type code, whether it is enabled and online, its alarm state, its power
 * state, the local channel of the camera it is linked to, and the arming modes it belongs to (one
 * bit a mode, AlarmBoxHelper.AlarmBoxMode).
 */
package com.mm.android.mobilecommon.mm.db;

import java.io.Serializable;

public class AlarmPart implements Serializable {

    private String snName;
    private String alarmboxsn;
    private String name;
    private int partType;
    private boolean enable;
    private boolean state;
    private boolean powerState;
    private int assDeviceChannelId;
    private int modeState;

    public AlarmPart(String snName, String alarmboxsn, String name, int partType) {
        this.snName = snName;
        this.alarmboxsn = alarmboxsn;
        this.name = name;
        this.partType = partType;
    }

    public String getSnName() {
        return snName;
    }

    public String getAlarmboxsn() {
        return alarmboxsn;
    }

    public String getName() {
        return name;
    }

    public int getPartType() {
        return partType;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean getState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public boolean getPowerState() {
        return powerState;
    }

    public void setPowerState(boolean powerState) {
        this.powerState = powerState;
    }

    public int getAssDeviceChannelId() {
        return assDeviceChannelId;
    }

    public int getModeState() {
        return modeState;
    }

    public void setModeState(int modeState) {
        this.modeState = modeState;
    }
}
