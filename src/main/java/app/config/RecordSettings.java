/*
 * Holds recording values behind read-only getters. setEnabled is the only mutator, so enabled is
 * the one field here whose value can change after construction.
 */
package app.config;

public class RecordSettings {
    /**
     * Every field keeps its Java default on a new instance: zero for ints, false for audio and
     * loop, and null for path and name.
     */
    private int fileSize;
    private int segmentTime;
    private int preRecord;
    private int postRecord;
    private int diskQuota;
    private int retention;
    private int channelId;
    private boolean audio;
    private int streamType;
    private int maxFiles;
    private boolean loop;

    public int getRetention() {
        return retention;
    }

    public int getChannelId() {
        return channelId;
    }

    public int getSegmentTime() {
        return segmentTime;
    }

    public int getStreamType() {
        return streamType;
    }

    public int getFileSize() {
        return fileSize;
    }

    public int getPreRecord() {
        return preRecord;
    }

    public int getPostRecord() {
        return postRecord;
    }

    public int getMaxFiles() {
        return maxFiles;
    }

    private String path;

    public String getPath() {
        return path;
    }

    public int getDiskQuota() {
        return diskQuota;
    }

    private int mode;

    public int getMode() {
        return mode;
    }

    private int codec;

    public int getCodec() {
        return codec;
    }

    private String name;

    public String getName() {
        return name;
    }

    private int bitrate;

    public int getBitrate() {
        return bitrate;
    }

    private int priority;

    public int getPriority() {
        return priority;
    }

    private int fps;

    public int getFps() {
        return fps;
    }

    private int quality;

    public int getQuality() {
        return quality;
    }

    private int flags;

    public int getFlags() {
        return flags;
    }

    public boolean isAudio() {
        return audio;
    }

    /**
     * Defaults to false, unlike in DisplaySettings where enabled starts true, so a new
     * RecordSettings reports disabled until setEnabled(true) is called.
     */
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLoop() {
        return loop;
    }

    /**
     * Overwrites enabled unconditionally; calling it twice with the same value has no further
     * effect.
     */
    public void setEnabled(boolean value) {
        enabled = value;
    }
}
