/*
 * Alarm message record that adds, on top of the inherited id, time string and read state, the
 * alarm's device, type, alert text and image, snapshot and media data, sensor and area names, and
 * selection and expansion flags. A nested ArcTalkBackInfo holds a talkback channel and a time
 * limit. hasLinkage is the only method that computes a result; every other method reads or stores
 * a field unchanged. Many fields have getters only, so their values can come only from
 * deserialization.
 */
package com.mm.android.mobilecommon.entity.message;

import java.io.Serializable;

/**
 * Extends UniMessageInfo, so getId, getTimeStr and getReadType come from the parent, and
 * Serializable is inherited as well.
 */
public class UniAlarmMessageInfo extends UniMessageInfo {
    private String deviceId;
    private String alarmMessageType;
    private boolean hasAlert;
    private String alertLaunchImage;
    private String alertBody;
    /**
     * time is an int here, while UniChannelLatestMessageInfo keeps its time as a long; the value
     * is stored unchanged, with no unit conversion.
     */
    private int time;
    private String talkInfo;
    /**
     * Null until deserialized, and getArcTalkBackInfo does not create one, so callers check for
     * null before reading its channel or time limit.
     */
    private ArcTalkBackInfo arcTalkBackInfo;
    private String snapUploadStatus;
    private String srcImageArray;
    private int cloudDeviceType;
    private String name;
    private String nickName;
    private String sensorName;
    private String areaName;
    private String desc;
    private String childId;
    private String msgAlarmType;
    private int exChannel;
    private String endState;
    private String talkTime;
    private String thumbUrl;
    /**
     * Starts as the empty string rather than null, and there is no setter, so
     * getFileAddrExtensionType returns a non-null value unless deserialization replaces it.
     */
    private String fileAddrExtensionType = "";
    private int preRecordTime;
    /**
     * isSelectPosition, isSelected and isExpand default to false and change only through their
     * setters; no other field is derived from them.
     */
    private boolean isSelectPosition;
    private boolean isSelected;
    /**
     * isDeviceEvent, isPircamAuth and isAlarmVideoAuth have getters only, so they stay false
     * unless deserialization sets them.
     */
    private boolean isDeviceEvent;
    private int queryFlag;
    /**
     * childType can be set, but this class has no getter for it.
     */
    private String childType;
    private String sensorSN;
    private String saveFilePath;
    private String imageInfo;
    private boolean isExpand;
    private String eventId;
    private int status;
    private String remark;
    private boolean isPircamAuth;
    private boolean isAlarmVideoAuth;
    private int openType;
    private String imageDescOffset;
    /**
     * Stored as received; nothing here parses it, and only hasLinkage inspects it.
     */
    private String linkages;

    /**
     * True when the message names linked channels to play, stored as a JSON list in linkages.
     */
    public boolean hasLinkage() {
        // For example, null, "" and "[]" give false, while a non-empty list gives true. The
        // empty-list check compares the exact text, so "[ ]" with a space counts as a linkage.
        return linkages != null && !linkages.isEmpty() && !"[]".equals(linkages);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAlarmMessageType() {
        return alarmMessageType;
    }

    public void setAlarmMessageType(String alarmMessageType) {
        this.alarmMessageType = alarmMessageType;
    }

    public void setHasAlert(boolean hasAlert) {
        this.hasAlert = hasAlert;
    }

    public void setAlertLaunchImage(String alertLaunchImage) {
        this.alertLaunchImage = alertLaunchImage;
    }

    public void setAlertBody(String alertBody) {
        this.alertBody = alertBody;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getTalkInfo() {
        return talkInfo;
    }

    public ArcTalkBackInfo getArcTalkBackInfo() {
        return arcTalkBackInfo;
    }

    public String getSnapUploadStatus() {
        return snapUploadStatus;
    }

    public void setSnapUploadStatus(String snapUploadStatus) {
        this.snapUploadStatus = snapUploadStatus;
    }

    public String getSrcImageArray() {
        return srcImageArray;
    }

    public void setSrcImageArray(String srcImageArray) {
        this.srcImageArray = srcImageArray;
    }

    public int getCloudDeviceType() {
        return cloudDeviceType;
    }

    public void setCloudDeviceType(int cloudDeviceType) {
        this.cloudDeviceType = cloudDeviceType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public String getMsgAlarmType() {
        return msgAlarmType;
    }

    public int getExChannel() {
        return exChannel;
    }

    public String getEndState() {
        return endState;
    }

    public String getTalkTime() {
        return talkTime;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getFileAddrExtensionType() {
        return fileAddrExtensionType;
    }

    public int getPreRecordTime() {
        return preRecordTime;
    }

    public boolean isSelectPosition() {
        return isSelectPosition;
    }

    public void setSelectPosition(boolean isSelectPosition) {
        this.isSelectPosition = isSelectPosition;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isDeviceEvent() {
        return isDeviceEvent;
    }

    public int getQueryFlag() {
        return queryFlag;
    }

    public void setQueryFlag(int queryFlag) {
        this.queryFlag = queryFlag;
    }

    public void setChildType(String childType) {
        this.childType = childType;
    }

    public String getSensorSN() {
        return sensorSN;
    }

    public String getSaveFilePath() {
        return saveFilePath;
    }

    public void setSaveFilePath(String saveFilePath) {
        this.saveFilePath = saveFilePath;
    }

    public String getImageInfo() {
        return imageInfo;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public String getEventId() {
        return eventId;
    }

    public int getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isPircamAuth() {
        return isPircamAuth;
    }

    public boolean isAlarmVideoAuth() {
        return isAlarmVideoAuth;
    }

    public int getOpenType() {
        return openType;
    }

    public String getImageDescOffset() {
        return imageDescOffset;
    }

    /**
     * Talkback details as two ints, channel and time limit; both are read-only and 0 unless
     * deserialized, and no unit is applied to timeLimit here.
     */
    public static class ArcTalkBackInfo implements Serializable {
        private int channel;
        private int timeLimit;

        public int getChannel() {
            return channel;
        }

        public int getTimeLimit() {
            return timeLimit;
        }
    }
}
