/*
 * Immutable time zone entry: the constructor sets a code string, an int id and a name, and only
 * getters follow, so the values are stored exactly as passed, including null.
 */
package com.mm.android.mobilecommon.entity.cloud;

import java.io.Serializable;

public class TimeZoneEntity implements Serializable {
    private String code;
    private int id;
    private String name;

    public TimeZoneEntity(String code, int id, String name) {
        this.code = code;
        this.id = id;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
