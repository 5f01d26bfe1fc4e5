package com.mm.android.mobilecommon.entity.velderix;

import java.io.Serializable;

/** The light strip's preset modes as the cloud reports them: the mode it runs and its custom mode's name. */
public class VeldeRixPresetModeBean implements Serializable {
    /** The mode the light strip runs (one of DeviceConstantHelper's light strip modes). */
    private String mode;
    /** The name the user gave the custom mode. */
    private String customModeName;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getCustomModeName() {
        return customModeName;
    }

    public void setCustomModeName(String customModeName) {
        this.customModeName = customModeName;
    }
}
