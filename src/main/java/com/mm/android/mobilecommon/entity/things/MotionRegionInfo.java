/*
 * Holds a region setting as plain fields: stall, sensitive and threshold as ints, the region
 * itself as a string, and row and column ints. Every field has a getter and setter with no range
 * check, so any int, zero or negative, is accepted as given.
 */
package com.mm.android.mobilecommon.entity.things;

import java.io.Serializable;

public class MotionRegionInfo implements Serializable {
    private int stall;
    private int sensitive;
    private int threshold;
    private int column;
    /**
     * Kept as one opaque string beside the row and column ints; no setter checks it against them.
     */
    private String region;
    private int row;

    public int getStall() {
        return stall;
    }

    public void setStall(int stall) {
        this.stall = stall;
    }

    public int getSensitive() {
        return sensitive;
    }

    public void setSensitive(int sensitive) {
        this.sensitive = sensitive;
    }

    public int getThreshold() {
        return threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }
}
