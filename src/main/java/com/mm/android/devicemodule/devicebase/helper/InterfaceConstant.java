/*
 * Constants of the device module's device calls.
 */
package com.mm.android.devicemodule.devicebase.helper;

public class InterfaceConstant {

    /**
     * The link action sent with a device Wi-Fi operation, by its name.
     */
    public enum DeviceWifiLink {
        connect
    }
}
