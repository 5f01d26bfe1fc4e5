/*
 * One push notification of the cloud as the app reads it from the push payload's JSON: the
 * message and its device, channel, sensor and area, the alarm's type, code and picture, the door
 * and room of a door station, the arming state it changes, and the share permissions it grants.
 * Handed between screens as an intent extra.
 */
package com.mm.android.mobilecommon.common;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so it can travel as an intent extra; that needs every field serializable as well,
 * hence PermissionBean implements Serializable and whatever list is put in permissionObj must be
 * of a serializable class, such as ArrayList.
 */
public class AppNotificationBean implements Serializable {
    /**
     * msgId, messageId and eventId are separate fields with nothing copied between them, so each
     * getter returns only what its own setter stored.
     */
    private String msgId;
    private String msgDeviceName;
    private String msgChannelName;
    /**
     * Device and channel ids are text, compared as strings, and stay null until their setters are
     * called.
     */
    private String msgDeviceId;
    private String msgChannelId;
    private String msgType;
    /**
     * The device time is text while msgServerTime is a long, so comparing the two needs the text
     * parsed first.
     */
    private String msgDeviceTime;
    private long msgServerTime;
    private String msgNickName;
    private String msgSensorName;
    private String msgAreaName;
    private String msgSensorSN;
    private String msgDesc;
    private String msgTalkInfo;
    private String fileAddrExtensionType;
    private String srcImageArray;
    private String snapUploadStatus;
    private String eventId;
    private String sound;
    private String alarmType;
    /**
     * alarmCode is a primitive: never set, it reads 0, so a 0 can't be told from a missing value.
     */
    private int alarmCode;
    private String doorStatus;
    private String roomId;
    private String remark;
    /**
     * So do exChannel, status and alarmDefenceStatus: each is 0 when unset.
     */
    private int exChannel;
    private int status;
    private int alarmDefenceStatus;
    private String messageId;
    private String deviceCatalog;
    private String filePath;
    /**
     * Share permissions are held split per device, while channelPermissionObj keeps its
     * permissions as one unparsed string.
     */
    private List<PermissionBean> permissionObj;
    private String channelPermissionObj;
    private String msgJsonStr;

    public String getMsgId() {
        return msgId;
    }

    /**
     * Setters store what they are given with no checks; passing null clears a text field.
     */
    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgDeviceName(String msgDeviceName) {
        this.msgDeviceName = msgDeviceName;
    }

    public void setMsgChannelName(String msgChannelName) {
        this.msgChannelName = msgChannelName;
    }

    public String getMsgDeviceId() {
        return msgDeviceId;
    }

    public void setMsgDeviceId(String msgDeviceId) {
        this.msgDeviceId = msgDeviceId;
    }

    public String getMsgChannelId() {
        return msgChannelId;
    }

    public void setMsgChannelId(String msgChannelId) {
        this.msgChannelId = msgChannelId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setMsgDeviceTime(String msgDeviceTime) {
        this.msgDeviceTime = msgDeviceTime;
    }

    public void setMsgServerTime(long msgServerTime) {
        this.msgServerTime = msgServerTime;
    }

    public void setMsgNickName(String msgNickName) {
        this.msgNickName = msgNickName;
    }

    public void setMsgSensorName(String msgSensorName) {
        this.msgSensorName = msgSensorName;
    }

    public void setMsgAreaName(String msgAreaName) {
        this.msgAreaName = msgAreaName;
    }

    public String getMsgSensorSN() {
        return msgSensorSN;
    }

    public void setMsgSensorSN(String msgSensorSN) {
        this.msgSensorSN = msgSensorSN;
    }

    public String getMsgDesc() {
        return msgDesc;
    }

    public void setMsgDesc(String msgDesc) {
        this.msgDesc = msgDesc;
    }

    public void setMsgTalkInfo(String msgTalkInfo) {
        this.msgTalkInfo = msgTalkInfo;
    }

    public String getFileAddrExtensionType() {
        return fileAddrExtensionType;
    }

    public void setFileAddrExtensionType(String fileAddrExtensionType) {
        this.fileAddrExtensionType = fileAddrExtensionType;
    }

    public String getSrcImageArray() {
        return srcImageArray;
    }

    /**
     * The image array is held as one string, not a list; the bean does not split it.
     */
    public void setSrcImageArray(String srcImageArray) {
        this.srcImageArray = srcImageArray;
    }

    public String getSnapUploadStatus() {
        return snapUploadStatus;
    }

    public void setSnapUploadStatus(String snapUploadStatus) {
        this.snapUploadStatus = snapUploadStatus;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public void setAlarmCode(int alarmCode) {
        this.alarmCode = alarmCode;
    }

    public String getDoorStatus() {
        return doorStatus;
    }

    public void setDoorStatus(String doorStatus) {
        this.doorStatus = doorStatus;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getExChannel() {
        return exChannel;
    }

    public void setExChannel(int exChannel) {
        this.exChannel = exChannel;
    }

    public int getStatus() {
        return status;
    }

    /**
     * status and alarmDefenceStatus are bare ints; nothing here checks their ranges.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getAlarmDefenceStatus() {
        return alarmDefenceStatus;
    }

    public void setAlarmDefenceStatus(int alarmDefenceStatus) {
        this.alarmDefenceStatus = alarmDefenceStatus;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getDeviceCatalog() {
        return deviceCatalog;
    }

    public void setDeviceCatalog(String deviceCatalog) {
        this.deviceCatalog = deviceCatalog;
    }

    /**
     * filePath is held as plain text; the bean neither opens nor checks the file.
     */
    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it show in the bean;
     * null until set.
     */
    public List<PermissionBean> getPermissionObj() {
        return permissionObj;
    }

    /**
     * Keeps the caller's list rather than copying it, so later changes to that list also change
     * this bean.
     */
    public void setPermissionObj(List<PermissionBean> permissionObj) {
        this.permissionObj = permissionObj;
    }

    public String getChannelPermissionObj() {
        return channelPermissionObj;
    }

    /**
     * Stored as one string, with no parsing into per-channel entries here.
     */
    public void setChannelPermissionObj(String channelPermissionObj) {
        this.channelPermissionObj = channelPermissionObj;
    }

    public void setMsgJsonStr(String msgJsonStr) {
        this.msgJsonStr = msgJsonStr;
    }

    /** A device whose share permissions changed, with the functions it now grants. */
    public static class PermissionBean implements Serializable {
        /**
         * Device id as text, null until setDeviceId is called.
         */
        private String deviceId;
        /**
         * A String, the type DeviceDao.updateSharePermission takes, so it can be handed on to that
         * method unchanged.
         */
        private String permissionFunctions;

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getPermissionFunctions() {
            return permissionFunctions;
        }

        /**
         * Stores the functions as given, without parsing or checking them.
         */
        public void setPermissionFunctions(String permissionFunctions) {
            this.permissionFunctions = permissionFunctions;
        }
    }
}
