/*
 * Pairs a name, fixed at construction, with a selection flag that starts false and is the only
 * state a caller can change.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;

public class ArcLineTailInfo implements Serializable {
    private boolean selected;
    private String name;

    public ArcLineTailInfo(String name) {
        this.name = name;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }
}
