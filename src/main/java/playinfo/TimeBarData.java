/*
 * What the playback time bar of one window shows: the recorded spans (seconds from the day's
 * start), the records they came from, the day shown and its end, and where playback stands
 * (progress, current position and a progress still waiting to be applied).
 */
package playinfo;

import com.galtedex.core.ui.timebar.RecordInfoCompat;
import com.galtedex.core.ui.timebar.TimeBarClipRect;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TimeBarData {
    private int winIndex;
    private ArrayList<TimeBarClipRect> clipRects;
    private List<RecordInfoCompat> records;
    private Date date;
    private Date endDate;
    private float progress;
    private float currentPosition;
    private float pendingProgress;

    public TimeBarData() {
    }

    public TimeBarData(int winIndex) {
        this.winIndex = winIndex;
    }

    public int getWinIndex() {
        return winIndex;
    }

    public void setWinIndex(int winIndex) {
        this.winIndex = winIndex;
    }

    public void setWindowIndex(int winIndex) {
        this.winIndex = winIndex;
    }

    public ArrayList<TimeBarClipRect> getClipRects() {
        return clipRects;
    }

    public ArrayList<TimeBarClipRect> getClips() {
        return clipRects;
    }

    public void setClipRects(ArrayList<TimeBarClipRect> clipRects) {
        this.clipRects = clipRects;
    }

    public List<RecordInfoCompat> getRecords() {
        return records;
    }

    public void setRecords(List<RecordInfoCompat> records) {
        this.records = records;
    }

    /** The day the bar shows; the clip spans count from its start. */
    public Date getDate() {
        return date;
    }

    public Date getStartDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public float getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(float currentPosition) {
        this.currentPosition = currentPosition;
    }

    public float getPendingProgress() {
        return pendingProgress;
    }

    public void setPendingProgress(float pendingProgress) {
        this.pendingProgress = pendingProgress;
    }
}
