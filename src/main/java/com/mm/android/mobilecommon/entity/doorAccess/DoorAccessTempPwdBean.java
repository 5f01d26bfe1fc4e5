/*
 * Read-only temporary password entry: begin and end times as strings, an int effect count and the
 * password. With no setters, the values can only come from deserialization.
 */
package com.mm.android.mobilecommon.entity.doorAccess;

import java.io.Serializable;

public class DoorAccessTempPwdBean implements Serializable {
    private String beginTime;
    private String endTime;
    private int effectCount;
    private String password;

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getEffectCount() {
        return effectCount;
    }

    public String getPassword() {
        return password;
    }
}
