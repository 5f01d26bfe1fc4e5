/*
 * Holds a start and end date for playback and passes changes to a DateChangeListener and a
 * DateRangeListener; either may be unset. The commit methods copy the date, save it to PlayConfig
 * as yyyy-MM-dd HH:mm only when a date listener is attached, and reset the range view. The plain
 * setters store the given reference without copying. isWithinPlaybackLimit checks the stored span
 * and sends a string resource to the date listener when the check fails.
 */
package playback;

import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.playmodule.helper.PlayConfig;

import app.timing.DateChangeListener;
import app.timing.DateRangeListener;
import app.timing.PlaybackCallback;

import java.util.Date;

import com.ralrevel.add_device.StringResourceIds;

public class PlaybackTimeRange {
    private PlaybackCallback callbackRef;
    private DateChangeListener dateListener;
    private Date endTime2;
    private DateRangeListener rangeListener;
    private Date startTime2;

    public Date getEndTime() {
        return this.endTime2;
    }

    public Date getStartTime() {
        return this.startTime2;
    }

    public void selectDate(Date date) {
        if (this.rangeListener != null) {
            // The listener gets a copy of the date, then onCancel follows.
            this.rangeListener.onDateSelected(TimeUtils.clonDate(date));
            this.rangeListener.onCancel();
        }
    }

    public void commitStartTime(Date date, String calen) {
        this.startTime2 = TimeUtils.clonDate(date);
        if (this.dateListener != null) {
            // Saving happens only when a date listener is attached; with none, the date stays in
            // memory only.
            PlayConfig.getInstance().saveStartTime(TimeUtils.Date2String(date, "yyyy-MM-dd HH:mm"));
            this.dateListener.onDateUpdated(this.startTime2);
        }
        if (this.rangeListener != null) {
            this.rangeListener.onDateReset();
        }
    }

    public void commitEndTime(Date date, String calen) {
        this.endTime2 = TimeUtils.clonDate(date);
        if (this.dateListener != null) {
            PlayConfig.getInstance().saveEndTime(TimeUtils.Date2String(date, "yyyy-MM-dd HH:mm"));
            this.dateListener.onDateChecked(this.endTime2);
        }
        if (this.rangeListener != null) {
            this.rangeListener.onDateReset();
        }
    }

    public void setCallback(PlaybackCallback callback) {
        this.callbackRef = callback;
    }

    public void setView(DateRangeListener view) {
        this.rangeListener = view;
    }

    public void setListener(DateChangeListener listener) {
        this.dateListener = listener;
    }

    public void applyStartTime(Date date) {
        // Unlike commitStartTime, this does not save to PlayConfig, and it calls onRangeChanged
        // then onCancel instead of onDateReset.
        this.startTime2 = TimeUtils.clonDate(date);
        if (this.dateListener != null) {
            this.dateListener.onDateUpdated(this.startTime2);
        }
        if (this.rangeListener != null) {
            this.rangeListener.onRangeChanged(this.startTime2);
            this.rangeListener.onCancel();
        }
    }

    public void setEndTime(Date endTime) {
        // Stores the caller's Date object itself, so later changes to it show up here.
        this.endTime2 = endTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime2 = startTime;
    }

    public void refreshDisplay(int type) {
        if (this.rangeListener != null) {
            // Type 1 shows the start date; any other value shows the end date.
            if (type == 1) {
                this.rangeListener.onStartDate(this.startTime2);
            } else {
                this.rangeListener.onEndDate(this.endTime2);
            }
        }
    }

    // picture playback may span at most 600 s, other playback at most 259200 s (3 days)
    public boolean isWithinPlaybackLimit(String protocolType) {
        int index = 0;
        boolean isCallFromPlayPicture = "playpitcure".equals(protocolType);
        // Both dates must be set, since compareTo throws on a null; an end equal to or before the
        // start fails with pb_time_restrict before any span check.
        if (this.startTime2.compareTo(this.endTime2) >= 0) {
            index = StringResourceIds.pb_time_restrict;
        } else if (isCallFromPlayPicture) {
            // The span is cut to whole seconds, so 600999 ms gives 600 and passes, while 601000 ms
            // gives 601 and fails.
            if ((this.endTime2.getTime() - this.startTime2.getTime()) / 1000 > 600) {
                index = StringResourceIds.pb_picture_time_invalid;
            }
        } else if (!isCallFromPlayPicture && (this.endTime2.getTime() - this.startTime2.getTime()) / 1000 > 259200L) {
            index = StringResourceIds.playback_time_too_long;
        }
        // Zero means no rule failed; otherwise the resource id goes to the date listener, if one
        // is set, and false is returned.
        if (index == 0) {
            return true;
        }
        if (this.dateListener != null) {
            this.dateListener.onIndexChanged(index);
        }
        return false;
    }
}
