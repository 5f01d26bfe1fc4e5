/*
 * Holds one schedule entry of the light strip: a day index, begin and end times as strings, a
 * color, brightness and light mode. VeldeRixModeInfo.clone copies its list entry by entry through
 * this clone, and isTimeLegal checks the time window.
 */
package com.mm.android.mobilecommon.entity.velderix;

import java.io.Serializable;

public class VeldeRixSchedule implements Serializable, Cloneable {
    /**
     * An index 0 to 6 with 0 for Sunday, as dayIndexToDayName maps it; the setter accepts any int.
     */
    private int dayIndexInWeek;
    private ColorRGB colorRGB;
    private String beginTime;
    private String endTime;
    private int brightness;
    private String lightMode;

    /**
     * Shallow copy: the strings are immutable, but the copy shares the same ColorRGB object;
     * ColorRGB has no setters, so the shared color cannot be changed through either copy.
     */
    @Override
    public VeldeRixSchedule clone() {
        try {
            return (VeldeRixSchedule) super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable while the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    public int getDayIndexInWeek() {
        return dayIndexInWeek;
    }

    public ColorRGB getColorRGB() {
        return colorRGB;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getBrightness() {
        return brightness;
    }

    public String getLightMode() {
        return lightMode;
    }

    public void setDayIndexInWeek(int dayIndexInWeek) {
        this.dayIndexInWeek = dayIndexInWeek;
    }

    public void setColorRGB(ColorRGB colorRGB) {
        this.colorRGB = colorRGB;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public void setLightMode(String lightMode) {
        this.lightMode = lightMode;
    }

    /** Begin and end are "HH:mm" times of one day: legal when both are set and the begin comes first. */
    public boolean isTimeLegal() {
        // Compares the strings character by character, which orders times correctly only when both
        // are zero-padded: "08:30" vs "17:00" compares '0' with '1' and gives true; equal times
        // give 0 and so false; "9:00" vs "10:00" compares '9' with '1' and gives false.
        return beginTime != null && endTime != null && beginTime.compareTo(endTime) < 0;
    }

    /**
     * Three ints set only through the constructor; the no-argument constructor leaves all three at
     * 0.
     */
    public static class ColorRGB implements Serializable {
        private int first;
        private int second;
        private int third;

        public ColorRGB() {
        }

        public ColorRGB(int first, int second, int third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }

        public int getFirst() {
            return first;
        }

        public int getSecond() {
            return second;
        }

        public int getThird() {
            return third;
        }
    }
}
