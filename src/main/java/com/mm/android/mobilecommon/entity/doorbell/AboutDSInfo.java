/*
 * Serializable entry in a selectable list, holding a serial number, a name and a checked flag.
 */
package com.mm.android.mobilecommon.entity.doorbell;

import java.io.Serializable;

public class AboutDSInfo implements Serializable {
    /**
     * isChecked starts false and changes only through setChecked.
     */
    private boolean isChecked;
    private String sn;
    private String name;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
