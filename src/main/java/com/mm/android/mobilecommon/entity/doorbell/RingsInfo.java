/*
 * Serializable ring entry with an index, a ring name and a checked flag, each readable and
 * settable.
 */
package com.mm.android.mobilecommon.entity.doorbell;

import java.io.Serializable;

public class RingsInfo implements Serializable {
    private int index;
    private String ringsName;
    /**
     * isChecked starts false, and setChecked changes only this entry, so no other entry is cleared
     * by it.
     */
    private boolean isChecked;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getRingsName() {
        return ringsName;
    }

    public void setRingsName(String ringsName) {
        this.ringsName = ringsName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
