/*
 * Posted when a push reports the result of a device's storage-card check; the bundle carries the
 * device serial ("devSN") and "sdcard_check_result" ("1" passed, "0" failed).
 */
package com.mm.android.mobilecommon.dmss.event;

import android.os.Bundle;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

public class SdcardCheckEvent extends BaseEvent {

    private final Bundle bundle;

    public SdcardCheckEvent(Bundle bundle) {
        super("sdcard_check_event");
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
