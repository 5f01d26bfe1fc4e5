/*
 * Asks the Flutter host to open one of its pages: the code is the Flutter page name, the bundle
 * its arguments and flags the Intent flags to start the container with (0 when not given).
 */
package com.mm.android.mobilecommon.eventbus.event.flutter;

import android.os.Bundle;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

public class FlutterExEvent extends BaseEvent {

    private Bundle bundle;
    private int flags;

    public FlutterExEvent(String code) {
        super(code);
    }

    public FlutterExEvent(String code, Bundle bundle) {
        super(code);
        this.bundle = bundle;
    }

    public FlutterExEvent(String code, Bundle bundle, int flags) {
        super(code);
        this.bundle = bundle;
        this.flags = flags;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public int getFlags() {
        return flags;
    }
}
