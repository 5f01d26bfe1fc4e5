/*
 * Posted after a login finished and the main screen was asked for; the bundle carries the login
 * result (user id, verified flag, where the login came from, the service address ...).
 */
package com.mm.android.mobilecommon.eventbus.event;

import android.os.Bundle;

public class GoLoginSuccessEvent extends BaseEvent {

    private final Bundle mBundle;

    public GoLoginSuccessEvent(Bundle bundle) {
        super("");
        this.mBundle = bundle;
    }

    public Bundle getmBundle() {
        return mBundle;
    }
}
