/*
 * An alarm output of a local device: its number on the device and its state (on/off, or the
 * trigger mode for outputs that have one); the name is the stored one.
 */
package com.mm.android.mobilecommon.mm.db;

import java.io.Serializable;

public class AlarmChannel implements Serializable {

    private int num;
    private int state;
    private String name;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    String getName() {
        return name;
    }

    void setName(String name) {
        this.name = name;
    }
}
