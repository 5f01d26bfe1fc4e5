/*
 * One area-code entry: short and full names, number format, a cloud flag and the international
 * dialing code. Values come only from the five-argument constructor or deserialization; format has
 * no getter.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class AreaCodeBean implements Serializable {
    private String internationalDialingCode;
    private String shortName;
    private String fullName;
    private String isDCloud;
    private String format;

    public AreaCodeBean() {
    }

    /**
     * The argument order differs from the field order, and all five are Strings, so swapped
     * arguments still compile.
     */
    public AreaCodeBean(String shortName, String fullName, String format, String isDCloud, String internationalDialingCode) {
        this.shortName = shortName;
        this.fullName = fullName;
        this.format = format;
        this.isDCloud = isDCloud;
        this.internationalDialingCode = internationalDialingCode;
    }

    public String getInternationalDialingCode() {
        return internationalDialingCode;
    }

    public String getShortName() {
        return shortName;
    }

    public String getFullName() {
        return fullName;
    }

    /**
     * Returns the raw String, not a boolean; callers interpret its text themselves.
     */
    public String isDCloud() {
        return isDCloud;
    }
}
