/*
 * An alarm-box message record: the hub, the area and zone, the alarm type and time.
 */
package com.mm.db;

import java.io.Serializable;

/**
 * Plain Serializable holder for one alarm-box message. Each field has a getter and a setter that
 * read and write it as given, with no checks, copying or derived values, so a record can be passed
 * whole between screens or stored. A field that is never set stays null for strings and 0 for
 * numbers.
 */
public class Messages implements Serializable {
    private String deviceName;
    /**
     * Kept as a string exactly as set; nothing here parses or orders it, so any comparison of
     * times is left to the caller.
     */
    private String alarmTime;
    private String uid;
    private int channelNum;
    private String alarmType;
    /**
     * Zone and area numbers are plain ints, so a record never given them reads 0, the same as an
     * explicit 0.
     */
    private int zoneNo;
    private String deviceSN;
    private int areaNo;
    private String means;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getUid() {
        return uid;
    }

    public int getChannelNum() {
        return channelNum;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public String getDeviceSN() {
        return deviceSN;
    }

    public int getAreaNo() {
        return areaNo;
    }

    public String getMeans() {
        return means;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setChannelNum(int channelNum) {
        this.channelNum = channelNum;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public int getZoneNo() {
        return zoneNo;
    }

    public void setZoneNo(int zoneNo) {
        this.zoneNo = zoneNo;
    }

    public void setDeviceSN(String deviceSN) {
        this.deviceSN = deviceSN;
    }

    public void setAreaNo(int areaNo) {
        this.areaNo = areaNo;
    }

    public void setMeans(String means) {
        this.means = means;
    }
}
