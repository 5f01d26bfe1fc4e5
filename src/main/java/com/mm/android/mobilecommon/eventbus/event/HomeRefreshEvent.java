/*
 * Asks the home page to reload its device list; the code is "home_refresh_action".
 */
package com.mm.android.mobilecommon.eventbus.event;

public class HomeRefreshEvent extends BaseEvent {

    public HomeRefreshEvent(String code) {
        super(code);
    }
}
