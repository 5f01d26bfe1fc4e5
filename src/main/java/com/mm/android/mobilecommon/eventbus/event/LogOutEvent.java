/*
 * Posted when a push says the account was logged out elsewhere; the bundle carries the push
 * data. Holders of per-account state drop it.
 */
package com.mm.android.mobilecommon.eventbus.event;

import android.os.Bundle;

public class LogOutEvent extends BaseEvent {

    private final Bundle bundle;

    public LogOutEvent(Bundle bundle) {
        super("");
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
