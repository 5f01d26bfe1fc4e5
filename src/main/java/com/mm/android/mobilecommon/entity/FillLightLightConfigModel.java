/*
 * Holds three lists of integer light modes (AI mix, white light and infrared) with the currently
 * selected mode and operation. Only the two selections have setters, so a caller can change the
 * choice while the option lists stay as received. The lists are returned as stored, so changes
 * made through a getter's result reach this object.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;
import java.util.List;

public class FillLightLightConfigModel implements Serializable {
    private List<Integer> aiMixLightModeList;
    private List<Integer> whiteLightModeList;
    private List<Integer> infraredLightModeList;
    /**
     * Plain ints start at 0, so an unset selection reads as 0.
     */
    private int currentSelectMode;
    private int currentSelectOperation;

    public List<Integer> getAIMixLightModeList() {
        return aiMixLightModeList;
    }

    public List<Integer> getWhiteLightModeList() {
        return whiteLightModeList;
    }

    public List<Integer> getInfraredLightModeList() {
        return infraredLightModeList;
    }

    public int getCurrentSelectMode() {
        return currentSelectMode;
    }

    public void setCurrentSelectMode(int currentSelectMode) {
        this.currentSelectMode = currentSelectMode;
    }

    public int getCurrentSelectOperation() {
        return currentSelectOperation;
    }

    public void setCurrentSelectOperation(int currentSelectOperation) {
        this.currentSelectOperation = currentSelectOperation;
    }
}
