/*
 * Posted when the page the app opens after login (the default page) was changed, so the home
 * view re-checks it.
 */
package com.mm.android.mobilecommon.eventbus.event;

public class LoginDefaultPageEvent extends BaseEvent {

    public LoginDefaultPageEvent() {
        super("");
    }
}
