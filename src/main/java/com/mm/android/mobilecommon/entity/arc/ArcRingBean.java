/*
 * Describes one selectable ring entry: a name, a type, an index, a state string and an integer
 * named process. Only the selection flag and name can change; the rest arrive through
 * deserialization or reflection.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;

public class ArcRingBean implements Serializable {
    private boolean selected;
    private String name;
    private String type;
    private int index;
    private String state;
    private int process;

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    public String getState() {
        return state;
    }

    public int getProcess() {
        return process;
    }
}
