/*
 * Plain holder of a country's short name, full name and number format, each with a getter and
 * setter and null until set; it lacks AreaCodeBean's dialing code and cloud flag.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class CountryBean implements Serializable {
    private String shortName;
    private String format;
    private String fullName;

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
}
