/*
 * One record file of a download task: its name, the span it covers (beginTime to endTime, seconds)
 * and the file's own start and end values as the device reports them, with the device's record
 * entry it was read from. The entry stays on the device side; toJson writes the rest into the
 * task's download parameter.
 */
package com.mm.android.playphone.playback.download.param;

import com.mm.android.mobilecommon.entity.RecordFileInfoV1;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

public class RecordFileList implements Serializable {
    private String fileName = "";
    private long beginTime;
    private long endTime;
    private long fileStartTime;
    private long fileEndTime;
    private transient RecordFileInfoV1 recordFileInfoV1;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName == null ? "" : fileName;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getFileStartTime() {
        return fileStartTime;
    }

    public void setFileStartTime(long fileStartTime) {
        this.fileStartTime = fileStartTime;
    }

    public long getFileEndTime() {
        return fileEndTime;
    }

    public void setFileEndTime(long fileEndTime) {
        this.fileEndTime = fileEndTime;
    }

    public RecordFileInfoV1 getRecordFileInfoV1() {
        return recordFileInfoV1;
    }

    public void setRecordFileInfoV1(RecordFileInfoV1 recordFileInfoV1) {
        this.recordFileInfoV1 = recordFileInfoV1;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("fileName", fileName);
        obj.put("beginTime", beginTime);
        obj.put("endTime", endTime);
        obj.put("fileStartTime", fileStartTime);
        obj.put("fileEndTime", fileEndTime);
        return obj;
    }
}
