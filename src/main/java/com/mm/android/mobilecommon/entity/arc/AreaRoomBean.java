/*
 * Mutable holder for one area or room entry: an id, a name, a mode and status text, the zone
 * numbers it covers, and several selection and display flags. The accessors run no checks, so they
 * accept any value, including null lists, and the zone getter returns the stored list itself.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;
import java.util.List;

public class AreaRoomBean implements Serializable {
    private boolean isSelected;
    private int id;
    private boolean isEnable;
    private String mode;
    private String name;
    private List<Integer> zone;
    private boolean isShowAlarmIcon;
    /**
     * Public field with no accessor, so code reads and writes it directly; it starts at 0.
     */
    public int item_type;
    /**
     * Write-only here: setStatus stores it, but the class has no getter for it.
     */
    private String status;
    private boolean isMulSelected;
    private boolean isAllowanceSelect;

    public AreaRoomBean() {
    }

    public AreaRoomBean(int id) {
        this.id = id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Integer> getZone() {
        return zone;
    }

    public void setZone(List<Integer> zone) {
        this.zone = zone;
    }

    public boolean isShowAlarmIcon() {
        return isShowAlarmIcon;
    }

    public void setShowAlarmIcon(boolean isShowAlarmIcon) {
        this.isShowAlarmIcon = isShowAlarmIcon;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * There is no setter, so this stays false unless a deserialized instance carries another
     * value.
     */
    public boolean isMulSelected() {
        return isMulSelected;
    }

    public boolean isAllowanceSelect() {
        return isAllowanceSelect;
    }

    public void setAllowanceSelect(boolean isAllowanceSelect) {
        this.isAllowanceSelect = isAllowanceSelect;
    }
}
