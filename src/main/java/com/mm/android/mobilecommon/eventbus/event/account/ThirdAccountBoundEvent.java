/*
 * Posted when a third-party account (Google, Facebook ...) has been bound to the cloud account;
 * the account screen and the main screen refresh on it.
 */
package com.mm.android.mobilecommon.eventbus.event.account;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

public class ThirdAccountBoundEvent extends BaseEvent {

    public ThirdAccountBoundEvent() {
        super("");
    }
}
