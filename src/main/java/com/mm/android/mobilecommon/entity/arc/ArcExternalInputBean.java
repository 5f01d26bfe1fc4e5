/*
 * Carries one external-sensor input setting: an alarm type, the sensor and input type strings, an
 * enable flag and three integer tuning values. It is built through the full constructor and then
 * only read through getters, because no setter lets it change afterwards.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;

public class ArcExternalInputBean implements Serializable {
    private String alarmType;
    private String externalSensorInputType;
    private String externalSensorType;
    private boolean externalSensorEnable;
    private int externalSensorPeriod;
    private int externalSensorTimes;
    private int externalSensorSensitivity;

    /**
     * Leaves every field at its default: null strings, a false enable flag, and zero for period,
     * times and sensitivity.
     */
    public ArcExternalInputBean() {
    }

    /**
     * The parameter order differs from the field order: enable comes before the sensor type, and
     * the sensor type comes before the input type. Two adjacent String parameters swapped by a
     * caller still compile.
     */
    public ArcExternalInputBean(String alarmType, boolean externalSensorEnable, String externalSensorType, String externalSensorInputType, int externalSensorPeriod, int externalSensorTimes, int externalSensorSensitivity) {
        this.alarmType = alarmType;
        this.externalSensorEnable = externalSensorEnable;
        this.externalSensorType = externalSensorType;
        this.externalSensorInputType = externalSensorInputType;
        this.externalSensorPeriod = externalSensorPeriod;
        this.externalSensorTimes = externalSensorTimes;
        this.externalSensorSensitivity = externalSensorSensitivity;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public String getExternalSensorInputType() {
        return externalSensorInputType;
    }

    public String getExternalSensorType() {
        return externalSensorType;
    }

    public boolean getExternalSensorEnable() {
        return externalSensorEnable;
    }

    public int getExternalSensorPeriod() {
        return externalSensorPeriod;
    }

    public int getExternalSensorTimes() {
        return externalSensorTimes;
    }

    public int getExternalSensorSensitivity() {
        return externalSensorSensitivity;
    }
}
