/*
 * Mutable record for one output channel: enable and state values as ints, the areas it serves,
 * output type, mode, pulse duration, name, status and bypass mode. It also carries a room name and
 * an AlarmPartEntity, which have getters only, and an index with both accessors.
 */
package com.mm.android.mobilecommon.entity.arc;

import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import java.io.Serializable;
import java.util.List;

public class ExternalOutputElement implements Serializable {
    private int channel;
    /**
     * Held as an int rather than a boolean, so callers compare numbers, and the setter accepts any
     * int.
     */
    private int enable;
    private int state;
    private List<Integer> areaNumber;
    private String outputType;
    private int mode;
    /**
     * setPulseDuration has no range check, so any int, zero or negative, is stored as given.
     */
    private int pulseDuration;
    private String name;
    private int status;
    private String bypassMode;
    private String roomName;
    private AlarmPartEntity alarmPartEntity;
    private int indexInfoIndex;

    /**
     * There is no setter for channel, so it stays 0 unless a deserialized instance supplies it.
     */
    public int getChannel() {
        return channel;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<Integer> getAreaNumber() {
        return areaNumber;
    }

    /**
     * Keeps the caller's list itself, so changing that list afterwards also changes this element's
     * areas.
     */
    public void setAreaNumber(List<Integer> areaNumber) {
        this.areaNumber = areaNumber;
    }

    public String getOutputType() {
        return outputType;
    }

    public void setOutputType(String outputType) {
        this.outputType = outputType;
    }

    public int getMode() {
        return mode;
    }

    public int getPulseDuration() {
        return pulseDuration;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPulseDuration(int pulseDuration) {
        this.pulseDuration = pulseDuration;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBypassMode() {
        return bypassMode;
    }

    public void setBypassMode(String bypassMode) {
        this.bypassMode = bypassMode;
    }

    public String getRoomName() {
        return roomName;
    }

    public AlarmPartEntity getAlarmPartEntity() {
        return alarmPartEntity;
    }

    public int getIndexInfoIndex() {
        return indexInfoIndex;
    }

    public void setIndexInfoIndex(int indexInfoIndex) {
        this.indexInfoIndex = indexInfoIndex;
    }
}
