/*
 * Posted when a device key was added, so the device-key list reloads.
 */
package com.mm.android.mobilecommon.eventbus.event;

public class DeviceKeyManagerEvent extends BaseEvent {

    public DeviceKeyManagerEvent() {
        super("");
    }
}
