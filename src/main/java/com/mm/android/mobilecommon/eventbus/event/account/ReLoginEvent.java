/*
 * Asks the main screen (sticky) and the account screen to send the user back to the login page. Code "0" means the session is gone; the bundle carries NoInvalidToast when no token-invalid tip is to be shown.
 */
package com.mm.android.mobilecommon.eventbus.event.account;

import android.os.Bundle;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

public class ReLoginEvent extends BaseEvent {

    private Bundle bundle;

    public ReLoginEvent(String code) {
        super(code);
    }

    public ReLoginEvent(String code, Bundle bundle) {
        super(code);
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
