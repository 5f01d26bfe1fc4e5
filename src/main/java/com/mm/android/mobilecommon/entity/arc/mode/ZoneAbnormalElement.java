/*
 * Read-only pair of a zone name and a reason string for that zone.
 */
package com.mm.android.mobilecommon.entity.arc.mode;

import java.io.Serializable;

public class ZoneAbnormalElement implements Serializable {
    private String name;
    private String reason;

    public String getName() {
        return name;
    }

    public String getReason() {
        return reason;
    }
}
