/*
 * Read-only pair of an int type code and an sn string for a gateway.
 */
package com.mm.android.mobilecommon.entity.alarmbox;

import java.io.Serializable;

public class GatewayInfo implements Serializable {
    private int type;
    private String sn;

    public int getType() {
        return type;
    }

    public String getSn() {
        return sn;
    }
}
