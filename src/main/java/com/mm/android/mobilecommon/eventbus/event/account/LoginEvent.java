/*
 * Asks the app to show the login flow (posted with an empty code).
 */
package com.mm.android.mobilecommon.eventbus.event.account;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

public class LoginEvent extends BaseEvent {

    public LoginEvent(String code) {
        super(code);
    }
}
