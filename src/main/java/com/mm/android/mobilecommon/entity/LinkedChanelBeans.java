/*
 * A mutable record of an sn with its connection state and connect mode, all strings with getters
 * and setters. No value is checked, so any string or null can be stored, and each field changes on
 * its own.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class LinkedChanelBeans implements Serializable {
    private String connectionState;
    private String sn;
    private String connectMode;

    public String getConnectionState() {
        return connectionState;
    }

    public void setConnectionState(String connectionState) {
        this.connectionState = connectionState;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getConnectMode() {
        return connectMode;
    }

    public void setConnectMode(String connectMode) {
        this.connectMode = connectMode;
    }
}
