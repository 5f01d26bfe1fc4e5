/*
 * Posted when the cloud rejects the session token; subscribers log out and show the login screen.
 */
package com.mm.android.mobilecommon.eventbus.event;

public class AuthErrorEvent extends BaseEvent {

    public AuthErrorEvent(String code) {
        super(code);
    }
}
