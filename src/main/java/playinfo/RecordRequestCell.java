/*
 * The record query a playback window last issued (channel, time range, record type, direction
 * and event type), kept as the window's "recordRequestCell" custom data so the query can be
 * issued again for that window.
 */
package playinfo;

import com.mm.android.mobilecommon.entity.PBRecordType;

import java.util.Date;

public class RecordRequestCell {
    private final int channel;
    private final Date startTime;
    private final Date endTime;
    private final PBRecordType recordType;
    private final boolean reverse;
    private final String eventType;

    public RecordRequestCell(int channel, Date startTime, Date endTime, PBRecordType recordType, boolean reverse, String eventType) {
        this.channel = channel;
        this.startTime = startTime;
        this.endTime = endTime;
        this.recordType = recordType;
        this.reverse = reverse;
        this.eventType = eventType;
    }

    public int getChannel() {
        return channel;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public PBRecordType getRecordType() {
        return recordType;
    }

    public boolean isReverse() {
        return reverse;
    }

    public String getEventType() {
        return eventType;
    }
}
