/*
 * A channel of a Device. Channels of cloud devices have ids offset by 1000 * 1000 and keep
 * their cloud record in channelEntity.
 */
package com.mm.android.mobilecommon.entity.db;

import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import java.io.Serializable;

/**
 * Each field, including the ChannelEntity, is written when a Channel is serialized, so
 * ChannelEntity must stay Serializable. Otherwise writing throws NotSerializableException.
 */
public class Channel implements Serializable {
    private String name;
    /**
     * For cloud channels this carries the 1000 * 1000 offset, so it is not the same as num.
     */
    private int id;
    private int num;
    /**
     * The accessors are spelled getdId and setdId, with a lower-case d, and callers must use that
     * exact spelling.
     */
    private int dId;
    /**
     * Stored by reference and null until setChannelEntity is called.
     */
    private ChannelEntity channelEntity;
    private int previewStream;
    /**
     * Has a getter but no setter, so it stays 0 unless deserialization fills it.
     */
    private int previewNo;
    /**
     * Kept separately from Device's own videoPlayStreamSize; setting one does not change the
     * other.
     */
    private int videoPlayStreamSize;
    private int playbackStream;
    private int shortAddr;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getdId() {
        return dId;
    }

    public void setdId(int dId) {
        this.dId = dId;
    }

    public ChannelEntity getChannelEntity() {
        return channelEntity;
    }

    public void setChannelEntity(ChannelEntity channelEntity) {
        this.channelEntity = channelEntity;
    }

    public int getPreviewStream() {
        return previewStream;
    }

    public void setPreviewStream(int previewStream) {
        this.previewStream = previewStream;
    }

    public int getPreviewNo() {
        return previewNo;
    }

    public int getVideoPlayStreamSize() {
        return videoPlayStreamSize;
    }

    public void setVideoPlayStreamSize(int videoPlayStreamSize) {
        this.videoPlayStreamSize = videoPlayStreamSize;
    }

    public int getPlaybackStream() {
        return playbackStream;
    }

    public void setPlaybackStream(int playbackStream) {
        this.playbackStream = playbackStream;
    }

    public int getShortAddr() {
        return shortAddr;
    }

    public void setShortAddr(int shortAddr) {
        this.shortAddr = shortAddr;
    }
}
