/*
 * One record download task: the task index the download SDK gives it, the record's time span, the
 * device and channel it comes from (cloud or local), where the video and its thumbnail are saved,
 * its state (State values) and progress, and the play parameters the download was started with.
 */
package com.mm.android.playphone.playback.download.bean;

import java.io.Serializable;

public class RecordDownloadInfo implements Serializable {
    private int taskIndex;
    private long startTime;
    private long endTime;
    private String fileName;
    private String filePath;
    private String thumbnailPath;
    private String deviceSN;
    private int dbChannelId;
    private int state;
    private float progress;
    private boolean cloud;
    private boolean thumbnail;
    private String downloadParam;

    public int getTaskIndex() {
        return taskIndex;
    }

    public void setTaskIndex(int taskIndex) {
        this.taskIndex = taskIndex;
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

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getDeviceSN() {
        return deviceSN;
    }

    public void setDeviceSN(String deviceSN) {
        this.deviceSN = deviceSN;
    }

    public int getDbChannelId() {
        return dbChannelId;
    }

    public void setDbChannelId(int dbChannelId) {
        this.dbChannelId = dbChannelId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public boolean isCloud() {
        return cloud;
    }

    public void setCloud(boolean cloud) {
        this.cloud = cloud;
    }

    /**
     * True when the update is about the thumbnail rather than the video.
     */
    public boolean isThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(boolean thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getDownloadParam() {
        return downloadParam;
    }

    public void setDownloadParam(String downloadParam) {
        this.downloadParam = downloadParam;
    }
}
