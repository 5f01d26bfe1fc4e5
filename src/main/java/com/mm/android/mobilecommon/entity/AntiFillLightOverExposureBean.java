/*
 * Serializable holder of a mode and the list of modes on offer; modesCap has no setter, so it
 * stays null unless deserialized.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;
import java.util.List;

public class AntiFillLightOverExposureBean implements Serializable {
    private String mode;
    private List<String> modesCap;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public List<String> getModesCap() {
        return modesCap;
    }
}
