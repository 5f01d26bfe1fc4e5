/*
 * Carries the Facebook authorization result back to the login screen: the code is the
 * authorization code (empty when cancelled), the action says what it was asked for
 * ("facebook_unbind" when it came from unbinding, where the login screen does nothing).
 */
package com.mm.android.mobilecommon.eventbus.event.account;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

public class FacebookAuthResultEvent extends BaseEvent {

    private final String action;

    public FacebookAuthResultEvent(String code, String action) {
        super(code);
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
