/*
 * Common part of the messages the message centre lists: id, time and read state.
 */
package com.mm.android.mobilecommon.entity.message;

import java.io.Serializable;

public class UniMessageInfo implements Serializable {
    private long id;
    private String timeStr;
    /**
     * readType is null until setReadType is called or a value is deserialized, so check it for
     * null before comparing it with the ReadType constants.
     */
    private ReadType readType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public ReadType getReadType() {
        return readType;
    }

    public void setReadType(ReadType readType) {
        this.readType = readType;
    }

    public enum ReadType {
        Readed, Unread;
    }

    /**
     * Names three message kinds; no field of this class holds one, but UniPushCenterMessageInfo
     * does.
     */
    public enum MsgType {
        UserPushMessage, SystemMessage, FaultOperateMessage;
    }
}
