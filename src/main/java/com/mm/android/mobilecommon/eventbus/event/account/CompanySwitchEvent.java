/*
 * Posted when the user switches the company (site) whose devices the professional home shows.
 */
package com.mm.android.mobilecommon.eventbus.event.account;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

public class CompanySwitchEvent extends BaseEvent {

    public CompanySwitchEvent(String code) {
        super(code);
    }
}
