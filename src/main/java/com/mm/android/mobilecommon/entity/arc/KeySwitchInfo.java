/*
 * Mutable key-switch settings: the area numbers it controls, a control mode string, an int control
 * type and a profile string. Each setter stores its value unchecked.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;
import java.util.List;

public class KeySwitchInfo implements Serializable {
    private List<Integer> controlAreaNum;
    private String controlMode;
    private int controlType;
    private String profile;

    public List<Integer> getControlAreaNum() {
        return controlAreaNum;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list alter the
     * controlled areas.
     */
    public void setControlAreaNum(List<Integer> controlAreaNum) {
        this.controlAreaNum = controlAreaNum;
    }

    public String getControlMode() {
        return controlMode;
    }

    public void setControlMode(String controlMode) {
        this.controlMode = controlMode;
    }

    public int getControlType() {
        return controlType;
    }

    public void setControlType(int controlType) {
        this.controlType = controlType;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }
}
