/*
 * Holds playback values as private fields with one getter each. There is no setter or constructor,
 * so within this class every field keeps its Java default: zero for ints, false for booleans and
 * null for strings and arrays. Getters may appear before the field they read, because field
 * declarations apply to the whole class. The array getters hand out the stored array itself, not a
 * copy.
 */
package app.config;

public class PlaybackSettings {
    private String streamName;
    private int frameRate;
    private boolean muted;
    private boolean looping;
    /**
     * Explicitly false, which matches the default a boolean field gets anyway, so isActive reports
     * false on a new instance.
     */
    private boolean active = false;

    /**
     * Reads height, which is declared below; the order of members in a class body does not change
     * which field a getter sees.
     */
    public int getHeight() {
        return height;
    }

    private int height;

    public int getWidth() {
        return width;
    }

    private int width;

    public int getStep() {
        return step;
    }

    private int step;

    public int getLevel() {
        return level;
    }

    private int level;

    public String getLabel() {
        return label;
    }

    private String label;

    public int getTint() {
        return tint;
    }

    private int tint;

    public int getScale() {
        return scale;
    }

    private int scale;

    public int getDelay() {
        return delay;
    }

    private int delay;

    public int getRetry() {
        return retry;
    }

    private int retry;

    public int getPort() {
        return port;
    }

    private int port;

    public int getStatus() {
        return status;
    }

    private int status;

    public String getCodec() {
        return codec;
    }

    private String codec;

    public int getBitrate() {
        return bitrate;
    }

    private int bitrate;

    public int getAudioMode() {
        return audioMode;
    }

    private int audioMode;

    public int getSource() {
        return source;
    }

    private int source;

    public String getTarget() {
        return target;
    }

    private String target;

    public int getPriority() {
        return priority;
    }

    private int priority;

    public int getGap() {
        return gap;
    }

    private int gap;

    public int getSpan() {
        return span;
    }

    private int span;

    public int getIndexCount() {
        return indexCount;
    }

    private int indexCount;

    /**
     * The booleans muted, looping, paused, seeking, ready and locked all read false on a new
     * instance.
     */
    public boolean isMuted() {
        return muted;
    }

    public boolean isLooping() {
        return looping;
    }

    public boolean isActive() {
        return active;
    }

    private boolean paused;

    public boolean isPaused() {
        return paused;
    }

    private boolean seeking;

    public boolean isSeeking() {
        return seeking;
    }

    private boolean ready;

    public boolean isReady() {
        return ready;
    }

    private int speed;

    public int getSpeed() {
        return speed;
    }

    private boolean locked;

    public boolean isLocked() {
        return locked;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public String getStreamName() {
        return streamName;
    }

    private int bufferSize;

    public int getBufferSize() {
        return bufferSize;
    }

    private int channel;

    public int getChannel() {
        return channel;
    }

    private int quality;

    public int getQuality() {
        return quality;
    }

    private int startTime;

    public int getStartTime() {
        return startTime;
    }

    private int endTime;

    public int getEndTime() {
        return endTime;
    }

    private int[] trackIds;

    /**
     * Returns the field's own array reference, so a caller that writes into it changes what every
     * later caller sees; on a new instance it is null.
     */
    public int[] getTrackIds() {
        return trackIds;
    }

    private int duration;

    public int getDuration() {
        return duration;
    }

    private int position;

    public int getPosition() {
        return position;
    }

    private int[] markers;

    /**
     * Shares the stored array the same way as getTrackIds, with no copy made, and returns null on
     * a new instance.
     */
    public int[] getMarkers() {
        return markers;
    }

    private int volume;

    public int getVolume() {
        return volume;
    }

    private int mode;

    public int getMode() {
        return mode;
    }

    private int repeat;

    public int getRepeat() {
        return repeat;
    }

    private int skip;

    public int getSkip() {
        return skip;
    }

    private int offset;

    public int getOffset() {
        return offset;
    }

    private int count;

    public int getCount() {
        return count;
    }

    private int[] filters;

    /**
     * Returns the stored array directly; on a new instance it is null, so indexing the result
     * throws NullPointerException.
     */
    public int[] getFilters() {
        return filters;
    }

    private int limit;

    public int getLimit() {
        return limit;
    }

    private int index;

    public int getIndex() {
        return index;
    }

    private int timeout;

    public int getTimeout() {
        return timeout;
    }

    private int[] preset;

    /**
     * Also returns the internal array directly, so its length and contents depend on whatever
     * reference the field holds.
     */
    public int[] getPreset() {
        return preset;
    }

    private int window;

    public int getWindow() {
        return window;
    }

    private int key;

    public int getKey() {
        return key;
    }

    private int cursor;

    public int getCursor() {
        return cursor;
    }
}
