/*
 * Stand-in for the Bluetooth helper's manager (com.elvetor.bluetoothhelper, obfuscated b_2, one
 * instance through n()). There is no radio: the devices "in range" are the ones put with
 * putNearby. A scan (B) reports each of them, or error 1 when none is in range; found devices are
 * kept by name in e. Connecting (k) reports connected for a device in range and disconnected
 * otherwise. Sending the Wi-Fi (b) keeps what was sent (getLastSent: the device's serial, SSID and
 * password, the device's side), reports the device's serial and then success.
 */
package com.elvetor.bluetoothhelper;

import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bo.d;
import bo.g_2;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();
    private static final List<a_2> nearby = new ArrayList<>();
    private static String[] lastSent;

    /** Devices found by the last scans, by name. */
    public final Map<String, a_2> e = new HashMap<>();
    private boolean scanning;

    public static b_2 n() {
        return INSTANCE;
    }

    /** Puts a device in range of the phone (the device's side); null takes every device away. */
    public static synchronized void putNearby(a_2 device) {
        if (device == null) {
            nearby.clear();
            INSTANCE.e.clear();
            lastSent = null;
        } else {
            nearby.add(device);
        }
    }

    public static synchronized String[] getLastSent() {
        return lastSent;
    }

    /** Initialises the helper with the application. */
    public void A(Context context) {
    }

    /** Starts a scan; each device in range is reported to the listener. */
    public void B(d listener) {
        List<a_2> found;
        synchronized (b_2.class) {
            scanning = true;
            found = new ArrayList<>(nearby);
        }
        if (found.isEmpty()) {
            listener.b(1);
            return;
        }
        for (a_2 device : found) {
            if (!scanning) {
                return;
            }
            e.put(device.c, device);
            listener.a(device);
        }
    }

    /** Stops the scan. */
    public void C() {
        scanning = false;
    }

    /** Drops the devices found so far. */
    public void j() {
        e.clear();
    }

    /** Connects to a device; the callback hears the connection state. */
    public void k(Context context, a_2 device, bo.a_2 callback) {
        boolean inRange;
        synchronized (b_2.class) {
            inRange = nearby.contains(device);
        }
        callback.c(device, inRange ? BluetoothProfile.STATE_CONNECTED : BluetoothProfile.STATE_DISCONNECTED);
    }

    /** Disconnects from a device. */
    public void l(a_2 device) {
    }

    /** Sends the Wi-Fi name and password to a connected device. */
    public void b(a_2 device, String ssid, String password, g_2 callback) {
        synchronized (b_2.class) {
            lastSent = new String[]{device.c, ssid, password};
        }
        callback.a(device, device.c);
        callback.c(device, null);
    }
}
