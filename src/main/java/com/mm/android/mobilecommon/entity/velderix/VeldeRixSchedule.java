package com.mm.android.mobilecommon.entity.velderix;

import java.io.Serializable;

public class VeldeRixSchedule implements Serializable, Cloneable {
    private int dayIndexInWeek;
    private ColorRGB colorRGB;
    private String beginTime;
    private String endTime;
    private int brightness;
    private String lightMode;

    @Override
    public VeldeRixSchedule clone() {
        try {
            return (VeldeRixSchedule) super.clone();
        } catch (CloneNotSupportedException e) {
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

    public static class ColorRGB implements Serializable {
        private int first;
        private int second;
        private int third;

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
