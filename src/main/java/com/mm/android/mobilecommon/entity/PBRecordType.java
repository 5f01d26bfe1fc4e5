/*
 * A playback record-type filter: its display text and numeric type, an icon, and for
 * event-category filters the category and event names it covers. Type -1 stands for all records.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;
import java.util.List;

public class PBRecordType implements Serializable {
    private String category;
    private List<String> events;
    private int recordType;
    private int drawableIcon;
    private String recordTypeStr;

    /**
     * A shared constant for the all-records filter; the setters can still change it, and any
     * change is seen by every user of ALL.
     */
    public static final PBRecordType ALL = new PBRecordType("", -1);

    /**
     * Leaves recordType at 0, not -1, so such an instance does not count as all records.
     */
    public PBRecordType() {
    }

    public PBRecordType(String recordTypeStr, int recordType) {
        this.recordTypeStr = recordTypeStr;
        this.recordType = recordType;
    }

    /**
     * Delegates to the two-argument constructor, then adds the icon.
     */
    public PBRecordType(String recordTypeStr, int recordType, int drawableIcon) {
        this(recordTypeStr, recordType);
        this.drawableIcon = drawableIcon;
    }

    /**
     * Leaves recordType at 0, so isAll() is false for a category filter, even one with an empty
     * events list.
     */
    public PBRecordType(String category, String recordTypeStr, List<String> events) {
        this.category = category;
        this.recordTypeStr = recordTypeStr;
        this.events = events;
    }

    /**
     * Checks the number only: any instance with type -1, not just ALL, counts as all records,
     * whatever its text.
     */
    public boolean isAll() {
        return recordType == -1;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<String> getEvents() {
        return events;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public int getDrawableIcon() {
        return drawableIcon;
    }

    public void setDrawableIcon(int drawableIcon) {
        this.drawableIcon = drawableIcon;
    }

    public String getRecordTypeStr() {
        return recordTypeStr;
    }
}
