/*
 * Stand-in for the player SDK's record file of a playback camera (com.android.dhsdk.play.common):
 * channel, size, place on the disk, type flags, name, path and frame count, and begin and end time
 * in seconds.
 */
package com.android.dhsdk.play.common;

public class RecordFileInfo {
    public int ch;
    public int size;
    public int driveNo;
    public int startCluster;
    public byte recordFileType;
    public byte importantReCId;
    public byte hint;
    public byte recType;
    public String fileName;
    public int recordType;
    public String recordPath;
    public int frameNum;
    public int beginTime;
    public int endTime;
}
