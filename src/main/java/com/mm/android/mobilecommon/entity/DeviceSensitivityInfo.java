/*
 * Wraps one sensitivity value as a string that its setter can change; no range or format is
 * checked, so any string or null is kept.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class DeviceSensitivityInfo implements Serializable {
    private String sensitivity;

    public String getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(String sensitivity) {
        this.sensitivity = sensitivity;
    }

}
