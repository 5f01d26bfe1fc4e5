/*
 * One day of the dialog calendar: year, month (1-12) and day. toString gives the yyyyMMdd form.
 */
package com.galtedex.core.ui.calendar.base;

import java.io.Serializable;

/**
 * Instances are mutable and have no range checks, so a later setter call changes both the key used
 * by equals and the hash, which matters if the instance sits in a hash set or map.
 */
public final class Calendar implements Serializable {
    private int year;
    private int month;
    private int day;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** The date as one comparable number, yyyyMMdd. */
    int toKey() {
        // Example: 2024, 3, 5 gives (2024*100+3)*100+5 = 20240305. Keys sort in date order only
        // while month and day stay below 100.
        return (year * 100 + month) * 100 + day;
    }

    static Calendar of(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.year = year;
        calendar.month = month;
        calendar.day = day;
        return calendar;
    }

    @Override
    public boolean equals(Object o) {
        // Two instances with the same year, month and day are equal. hashCode returns the same
        // key, so the two methods agree.
        return o instanceof Calendar && ((Calendar) o).toKey() == toKey();
    }

    @Override
    public int hashCode() {
        return toKey();
    }

    @Override
    public String toString() {
        // Month and day are padded to two digits, so 2024, 3, 5 gives "20240305". The year is not
        // padded.
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
