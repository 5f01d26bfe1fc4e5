/*
 * What a playback window keeps about the recording it plays (stored as the window's "winCell"
 * custom data): the day and the start and end of the records, the record files, and where
 * playback stands: the offset into the records, the play position and time, the current time and
 * position, the progress and a progress still waiting to be applied, and whether it seeks or
 * plays by time.
 */
package playinfo;

import com.mm.android.mobilecommon.entity.RecordFileInfoV1;

import java.util.Date;
import java.util.List;

public class CameraPlayInfo {
    private Date date;
    private Date startTime;
    private Date endDate;
    private List<RecordFileInfoV1> recordFiles;
    private long offset;
    private long playPosition;
    private long playTime;
    private long currentTime;
    private long beginTime;
    private float currentPosition;
    private float progress;
    private float seekProgress;
    private float pendingProgress;
    private boolean seeking;
    private boolean playBackByTime;

    /** The day the window plays; the time bar counts from its start. */
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /** Start of the records played (the first file's start). */
    public Date getStartDate() {
        return startTime;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public List<RecordFileInfoV1> getRecordFiles() {
        return recordFiles;
    }

    public void setRecordFiles(List<RecordFileInfoV1> recordFiles) {
        this.recordFiles = recordFiles;
    }

    /** Seconds from the start of the records to where playback goes. */
    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    /** The time (seconds since 1970) a seek goes to, -1 for none. */
    public long getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(long playPosition) {
        this.playPosition = playPosition;
    }

    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    /** The time (seconds since 1970) last played. */
    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    /** The camera's begin time the play was started with. */
    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public float getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(float currentPosition) {
        this.currentPosition = currentPosition;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public float getSeekProgress() {
        return seekProgress;
    }

    public void setSeekProgress(float seekProgress) {
        this.seekProgress = seekProgress;
    }

    public float getPendingProgress() {
        return pendingProgress;
    }

    public void setPendingProgress(float pendingProgress) {
        this.pendingProgress = pendingProgress;
    }

    public boolean isSeeking() {
        return seeking;
    }

    public void setSeeking(boolean seeking) {
        this.seeking = seeking;
    }

    public boolean isPlayBackByTime() {
        return playBackByTime;
    }

    public void setPlayBackByTime(boolean playBackByTime) {
        this.playBackByTime = playBackByTime;
    }
}
