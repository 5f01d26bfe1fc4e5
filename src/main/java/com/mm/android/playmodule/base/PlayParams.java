/*
 * Request for a playback: the window to start from, the channels to play (cloud ids are offset by
 * 1000 * 1000), the time span and stream, and the record files found for it. PlayHelper builds the
 * cameras from it and clones it to build a paired channel with its own channel and record lists.
 */
package com.mm.android.playmodule.base;

import android.content.Context;

import com.mm.android.mobilecommon.entity.RecordFileInfoV1;

import java.util.List;

public class PlayParams implements Cloneable {
    public Context context;
    public int windowIndex;
    public List<Integer> channelIds;
    public int startTime;
    public int endTime;
    public int streamType;
    public int recordType;
    public int offsetTime;
    public String fileId;
    public String psk;
    public List<RecordFileInfoV1> recordFiles;

    @Override
    public PlayParams clone() {
        try {
            return (PlayParams) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
