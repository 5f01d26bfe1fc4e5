/*
 * Events of the device-management screens ("device_add_over_refresh_action",
 * "refresh_arc_area_action", "device_share_num" ...): the code is the action string the posters
 * write out and the bundle carries its values.
 */
package com.mm.android.mobilecommon.dmss.devicemanager;

import android.os.Bundle;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

public class DeviceManagerCommonEvent extends BaseEvent {

    private Bundle bundle;

    public DeviceManagerCommonEvent(String code) {
        super(code);
    }

    public DeviceManagerCommonEvent(String code, Bundle bundle) {
        super(code);
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
