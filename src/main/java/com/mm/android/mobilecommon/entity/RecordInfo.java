/*
 * Describes one recording: its device and channel, id, times, file name, size, cover image, cloud
 * url and region, encryption mode, platform, event type and session. Only the times, size, cover
 * image and platform have setters, so the other fields keep what mapping or deserialization put
 * there.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class RecordInfo implements Serializable {
    private String deviceSnCode;
    private String channelIndex;
    private long id;
    /**
     * The event type as a raw string; eventType holds it as an enum, and nothing here keeps the
     * two the same.
     */
    private String recordEventType;
    /**
     * Public and also returned by getRegion(), so code may read or write it directly.
     */
    public String region;
    private String cloudUrl;
    /**
     * Longs with no unit fixed here; the separate setters let start and end change independently,
     * so callers must keep start no later than end.
     */
    private long endTime;
    private long startTime;
    private String fileName;
    private int encryptMode;
    private long size;
    private String coverImage;
    private int devPlatform;
    /**
     * Has no setter, so it is null unless mapping or deserialization filled it.
     */
    private RecordEventType eventType;
    private String sessionId;

    public String getDeviceSnCode() {
        return deviceSnCode;
    }

    public String getChannelIndex() {
        return channelIndex;
    }

    public long getId() {
        return id;
    }

    public String getRecordEventType() {
        return recordEventType;
    }

    public String getRegion() {
        return region;
    }

    public String getCloudUrl() {
        return cloudUrl;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getFileName() {
        return fileName;
    }

    public int getEncryptMode() {
        return encryptMode;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public int getDevPlatform() {
        return devPlatform;
    }

    public void setDevPlatform(int devPlatform) {
        this.devPlatform = devPlatform;
    }

    public RecordEventType getEventType() {
        return eventType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public enum RecordEventType {
        All, DeviceAll, DeviceAllMuti, DeviceNormal, DeviceEvent, DeviceManual, DeviceDetect, DeviceHuman,
        DeviceHeaderDetect, SmdTypeHuman, SmdTypeVehicle, SmdTypeHumanAndVehicle, SaasDeviceAll,
        CloudAlarmMsg, CloudHeaderDetect;

        /**
         * The name of the type as the record requests carry it.
         */
        public String getDescription() {
            // Returns the constant's name exactly as written, so DeviceAllMuti gives
            // "DeviceAllMuti"; renaming a constant changes the string callers send.
            return name();
        }
    }

    /**
     * Three constants; no field in this class stores one.
     */
    public enum RecordType {
        DeviceLocal, PublicCloud, PrivateCloud;
    }
}
