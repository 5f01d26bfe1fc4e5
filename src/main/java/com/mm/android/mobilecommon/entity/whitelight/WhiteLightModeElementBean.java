/*
 * Holds mode and type strings with a list of modes; the list is kept by reference, so edits to the
 * list passed to setModes or returned by getModes affect this bean.
 */
package com.mm.android.mobilecommon.entity.whitelight;

import java.io.Serializable;
import java.util.List;

public class WhiteLightModeElementBean implements Serializable {
    private String mode;
    private String type;
    private List<String> modes;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getModes() {
        return modes;
    }

    public void setModes(List<String> modes) {
        this.modes = modes;
    }
}
