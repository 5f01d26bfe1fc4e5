/*
 * Latest message of one channel or child of a device: message type, ids, times, names, area,
 * description, talkback text, unread count, cloud password and thumbnail. Every field is read-only
 * except deviceType, which a caller may overwrite after deserialization. ChildType lists Channel,
 * Ap and BoxChild.
 */
package com.mm.android.mobilecommon.entity.message;

import java.io.Serializable;

public class UniChannelLatestMessageInfo implements Serializable {
    private String alarmMessageType;
    private String childId;
    private String deviceId;
    /**
     * time and msgServerTime are separate longs; nothing here derives one from the other or fixes
     * their unit.
     */
    private long time;
    private String name;
    private String apType;
    private int deviceType;
    private String sensorSN;
    private int status;
    private String deviceName;
    private String nickName;
    private String sensorName;
    private String areaName;
    private String desc;
    private String msgAlarmType;
    private String talkBackInfo;
    private long msgServerTime;
    private int exChannel;
    /**
     * unReadCount defaults to 0 when absent, and no method here changes or resets it.
     */
    private int unReadCount;
    private String cloudPwd;
    private String thumbUrl;

    public String getAlarmMessageType() {
        return alarmMessageType;
    }

    public String getChildId() {
        return childId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    public String getApType() {
        return apType;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getSensorSN() {
        return sensorSN;
    }

    public int getStatus() {
        return status;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSensorName() {
        return sensorName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getDesc() {
        return desc;
    }

    public String getMsgAlarmType() {
        return msgAlarmType;
    }

    public String getTalkBackInfo() {
        return talkBackInfo;
    }

    public long getMsgServerTime() {
        return msgServerTime;
    }

    public int getExChannel() {
        return exChannel;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public String getCloudPwd() {
        return cloudPwd;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    /**
     * The constants are capitalized, and valueOf is case-sensitive, so "channel" throws
     * IllegalArgumentException.
     */
    public enum ChildType {
        Channel, Ap, BoxChild;
    }
}
