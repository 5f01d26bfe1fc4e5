/*
 * Where an absolute play time falls in a window's record files: the record file, the offset in
 * seconds from that file's start, and the file's index in the list (the callers keep the index in
 * their own field). The presenters' record lookups build it and hand the file and offset on to
 * the dispatcher's seekRecordFile.
 */
package playinfo;

import com.mm.android.mobilecommon.entity.RecordFileInfoV1;

public class RecordPosition {
    private final RecordFileInfoV1 recordFile;
    private final long offset;
    private final int index;

    public RecordPosition(RecordFileInfoV1 recordFile, long offset, int index) {
        this.recordFile = recordFile;
        this.offset = offset;
        this.index = index;
    }

    public RecordFileInfoV1 getRecordFile() {
        return recordFile;
    }

    public long getOffset() {
        return offset;
    }
}
