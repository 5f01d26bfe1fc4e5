package com.mm.android.deviceaddbase.helper;

/**
 * Device type, DT and picture of a Bluetooth add-device model, looked up by the model key of its
 * advertisement. No model table ships with this build: every key is unknown, so callers fall back
 * to the OEM map loaded from the cloud and to the common Bluetooth type, and show no picture.
 */
public class BluetoothType {

    public static String getDeviceType(int key) {
        return "";
    }

    public static String getDeviceDT(int key) {
        return "";
    }

    public static int getDeviceImageResId(int catalog, int key) {
        return -1;
    }
}
