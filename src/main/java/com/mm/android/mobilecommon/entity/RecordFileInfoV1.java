/*
 * One record file of a device, in the layout the device SDK's record search returns (start and
 * end as NET_TIME, channel, size, drive and cluster, type flags, file name), plus the video type and
 * the start and end in seconds that the player works with.
 */
package com.mm.android.mobilecommon.entity;

import com.company.NetSDK.NET_RECORDFILE_INFO;

public class RecordFileInfoV1 extends NET_RECORDFILE_INFO {
    private int videoType;
    public int framenum;
    private long fileStartTime;
    private long fileEndTime;

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public long getFileStartTime() {
        return fileStartTime;
    }

    public void setFileStartTime(long fileStartTime) {
        this.fileStartTime = fileStartTime;
    }

    public long getFileEndTime() {
        return fileEndTime;
    }

    public void setFileEndTime(long fileEndTime) {
        this.fileEndTime = fileEndTime;
    }
}
