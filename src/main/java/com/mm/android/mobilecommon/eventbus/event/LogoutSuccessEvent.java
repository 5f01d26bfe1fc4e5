/*
 * Posted when the user has logged out. Posters hand over an optional map of extra values (always null
 * so far); subscribers only look at the event's type.
 */
package com.mm.android.mobilecommon.eventbus.event;

import java.util.Map;

public class LogoutSuccessEvent extends BaseEvent {

    public LogoutSuccessEvent(Map<String, Object> params) {
        super("");
    }
}
