/*
 * Two independent flags for system status checking: one enables the check, and one covers arming
 * while a fault is present. Each setter stores its value without regard to the other.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;

public class SystemCheckInfo implements Serializable {
    private boolean systemStatusCheckEnable;
    private boolean systemStatusCheckArmingWithFault;

    public boolean getSystemStatusCheckEnable() {
        return systemStatusCheckEnable;
    }

    public boolean getSystemStatusCheckArmingWithFault() {
        return systemStatusCheckArmingWithFault;
    }

    public void setSystemStatusCheckEnable(boolean systemStatusCheckEnable) {
        this.systemStatusCheckEnable = systemStatusCheckEnable;
    }

    public void setSystemStatusCheckArmingWithFault(boolean systemStatusCheckArmingWithFault) {
        this.systemStatusCheckArmingWithFault = systemStatusCheckArmingWithFault;
    }
}
