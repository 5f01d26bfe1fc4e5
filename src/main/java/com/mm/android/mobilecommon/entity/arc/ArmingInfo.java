/*
 * Pairs an arming type string with two flags: whether that type is enabled and whether its delay
 * is enabled. The boolean getters use the get prefix rather than is.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;

public class ArmingInfo implements Serializable {
    private String type;
    private boolean enable;
    private boolean delayEnable;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean getDelayEnable() {
        return delayEnable;
    }

    public void setDelayEnable(boolean delayEnable) {
        this.delayEnable = delayEnable;
    }
}
