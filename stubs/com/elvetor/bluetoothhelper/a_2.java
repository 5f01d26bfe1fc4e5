/*
 * Stand-in for the Bluetooth helper's scanned device (com.elvetor.bluetoothhelper, obfuscated
 * a_2): c is the name the device advertises (its serial), i whether it supports the safety code.
 */
package com.elvetor.bluetoothhelper;

public class a_2 {
    public final String c;
    public final boolean i;

    public a_2(String c, boolean i) {
        this.c = c;
        this.i = i;
    }
}
