/*
 * Links a sort position to a preset index as two plain ints.
 */
package com.mm.android.mobilecommon.entity.preset;

import java.io.Serializable;

public class CruisePresetListElement implements Serializable {
    /**
     * Both fields default to 0, so an unset element reads as position 0 and preset index 0.
     */
    private int sortPosition;
    private int presetIndex;

    public int getSortPosition() {
        return sortPosition;
    }

    public void setSortPosition(int sortPosition) {
        this.sortPosition = sortPosition;
    }

    public int getPresetIndex() {
        return presetIndex;
    }

    public void setPresetIndex(int presetIndex) {
        this.presetIndex = presetIndex;
    }
}
