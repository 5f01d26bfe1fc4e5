/*
 * Deserialized list of OEM entries, each with a Bluetooth number and type string; data may be
 * null.
 */
package com.mm.android.mobilecommon.entity.device;

import java.io.Serializable;
import java.util.List;

public class OemDeviceMap implements Serializable {
    public List<OemDevice> data;

    public static class OemDevice implements Serializable {
        public String bluetoothNo;
        public String bluetoothType;

    }
}
