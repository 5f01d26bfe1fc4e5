/*
 * Read-only alarm type string with a boxed availability value.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;

public class AlarmInfosItem implements Serializable {
    /**
     * Boxed Integer, so it can be null; unboxing a null value throws.
     */
    private Integer available;
    private String alarmType;

    public Integer getAvailable() {
        return available;
    }

    public String getAlarmType() {
        return alarmType;
    }
}
