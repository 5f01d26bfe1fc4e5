/*
 * Gathers the inputs of a record search: the device and its login, the channel, the time range,
 * stream and event filters, counts and session data. Some fields have setters and others only
 * getters, so a caller can adjust the device, channel, times, types and record id, while the rest
 * keep what mapping or deserialization filled in.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;
import java.util.List;

public class RecReqParams implements Serializable {
    private String deviceSn;
    private String devUser;
    private String devPassword;
    /**
     * A boxed Integer, so a channel can be left null, unlike the int fields that fall back to 0;
     * callers that unbox getChannelNum() must check for null.
     */
    private Integer channelNum;
    private int playbackType;
    /**
     * startTime and endTime are longs with no unit fixed here and no check that start comes before
     * end.
     */
    private long startTime;
    private long endTime;
    private int limit;
    private String object;
    private String session;
    private int streamType;
    private String recordEventType;
    private int start;
    private String type;
    private String sessionId;
    /**
     * Returned as stored; null when never filled.
     */
    private List<String> events;
    /**
     * Because the getter is named isFilterLFR(), bean-style tools see the property as filterLFR.
     */
    private boolean isFilterLFR;
    private int count;
    /**
     * A long id that stays 0 until setRecordId is called.
     */
    private long recordId;
    private int platform;

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDevUser() {
        return devUser;
    }

    public String getDevPassword() {
        return devPassword;
    }

    public Integer getChannelNum() {
        return channelNum;
    }

    public void setChannelNum(Integer channelNum) {
        this.channelNum = channelNum;
    }

    public int getPlaybackType() {
        return playbackType;
    }

    public void setPlaybackType(int playbackType) {
        this.playbackType = playbackType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getLimit() {
        return limit;
    }

    public String getObject() {
        return object;
    }

    public String getSession() {
        return session;
    }

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public String getRecordEventType() {
        return recordEventType;
    }

    public void setRecordEventType(String recordEventType) {
        this.recordEventType = recordEventType;
    }

    public int getStart() {
        return start;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSessionId() {
        return sessionId;
    }

    public List<String> getEvents() {
        return events;
    }

    public boolean isFilterLFR() {
        return isFilterLFR;
    }

    public int getCount() {
        return count;
    }

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public int getPlatform() {
        return platform;
    }
}
