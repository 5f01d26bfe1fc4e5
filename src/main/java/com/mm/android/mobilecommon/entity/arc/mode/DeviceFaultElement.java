/*
 * Holds one fault reason string, read-only and null until filled.
 */
package com.mm.android.mobilecommon.entity.arc.mode;

import java.io.Serializable;

public class DeviceFaultElement implements Serializable {
    private String reason;

    public String getReason() {
        return reason;
    }
}
