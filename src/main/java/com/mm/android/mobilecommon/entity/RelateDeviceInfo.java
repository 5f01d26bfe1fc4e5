/*
 * An sn with an online status and a state; sn and state can be set, while onlineStatus has no
 * setter and keeps the value it was given.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class RelateDeviceInfo implements Serializable {
    private String sn;
    private String onlineStatus;
    private String state;

    public String getSn() {
        return sn;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public String getState() {
        return state;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setState(String state) {
        this.state = state;
    }
}
