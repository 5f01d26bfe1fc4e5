/*
 * Posted when the user has logged in. Posters hand over an optional map of extra values (always null
 * so far); subscribers only look at the event's type.
 */
package com.mm.android.mobilecommon.eventbus.event;

import java.util.Map;

public class LoginSuccessEvent extends BaseEvent {

    public LoginSuccessEvent(Map<String, Object> params) {
        super("");
    }
}
