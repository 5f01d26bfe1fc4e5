/*
 * Holds an address and a port, read through getters only; with no setters or constructor, the
 * values arrive by reflection-based mapping or deserialization.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class DeviceNvrInfoBean implements Serializable {
    private String address;
    private int port;

    public String getAddress() {
        return address;
    }

    public int getPort() {
        return port;
    }
}
