/*
 * Carries the WeChat authorization code back to the login screen as the event code; an empty code means the user cancelled.
 */
package com.mm.android.mobilecommon.eventbus.event.account;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

public class WeiXinAuthResultEvent extends BaseEvent {

    public WeiXinAuthResultEvent(String code) {
        super(code);
    }
}
