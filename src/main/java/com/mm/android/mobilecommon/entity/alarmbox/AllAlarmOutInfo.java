/*
 * Reports alarm output state as four has-flag and result pairs, two int arrays and two lists of
 * ints. Nothing in the class assigns any field, so values arrive from outside these methods.
 * Getters return the stored arrays and lists themselves.
 */
package com.mm.android.mobilecommon.entity.alarmbox;

import java.io.Serializable;
import java.util.List;

public class AllAlarmOutInfo implements Serializable {
    /**
     * Each isHasX flag sits beside an XResult int; the class does not enforce that a result is
     * meaningful only when its flag is true.
     */
    private boolean isHasAlarmLightMode;
    private int alarmLightModeResult;
    private boolean isHasAlarmboxMode;
    private int alarmboxModeResult;
    private boolean isHasSwithMode;
    private int swithModeResult;
    private boolean isHasThreeMode;
    private int threeModeResult;
    /**
     * getAlarmCtrol and getAlarmTriggerMode hand back these arrays directly, so a caller writing
     * into them changes this object.
     */
    private int[] alarmCtrol;
    private int[] alarmTriggerMode;
    /**
     * The lists are returned by reference too, and read as null if never assigned.
     */
    private List<Integer> exAlarmOutputStates;
    private List<Integer> alarmLightOutStates;

    public boolean isHasAlarmLightMode() {
        return isHasAlarmLightMode;
    }

    public int getAlarmLightModeResult() {
        return alarmLightModeResult;
    }

    public boolean isHasAlarmboxMode() {
        return isHasAlarmboxMode;
    }

    public int getAlarmboxModeResult() {
        return alarmboxModeResult;
    }

    public boolean isHasSwithMode() {
        return isHasSwithMode;
    }

    public int getSwithModeResult() {
        return swithModeResult;
    }

    public boolean isHasThreeMode() {
        return isHasThreeMode;
    }

    public int getThreeModeResult() {
        return threeModeResult;
    }

    public int[] getAlarmCtrol() {
        return alarmCtrol;
    }

    public int[] getAlarmTriggerMode() {
        return alarmTriggerMode;
    }

    public List<Integer> getExAlarmOutputStates() {
        return exAlarmOutputStates;
    }

    public List<Integer> getAlarmLightOutStates() {
        return alarmLightOutStates;
    }
}
