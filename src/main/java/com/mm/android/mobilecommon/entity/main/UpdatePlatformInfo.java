/*
 * Serializable pair of a uuid string and an int message mark, both with getters and setters; uuid
 * defaults to null and messageMark to 0.
 */
package com.mm.android.mobilecommon.entity.main;

import java.io.Serializable;

public class UpdatePlatformInfo implements Serializable {
    private String uuid;
    private int messageMark;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getMessageMark() {
        return messageMark;
    }

    public void setMessageMark(int messageMark) {
        this.messageMark = messageMark;
    }
}
