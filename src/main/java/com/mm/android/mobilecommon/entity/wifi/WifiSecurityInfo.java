/*
 * Pairs a name with a selected flag; selected can be changed through setSelected, while name has
 * only a getter.
 */
package com.mm.android.mobilecommon.entity.wifi;

import java.io.Serializable;

public class WifiSecurityInfo implements Serializable {
    private boolean selected;
    private String name;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }
}
