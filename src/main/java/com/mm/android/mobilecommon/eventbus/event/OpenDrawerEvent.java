/*
 * Asks the main screen to open its side drawer.
 */
package com.mm.android.mobilecommon.eventbus.event;

public class OpenDrawerEvent extends BaseEvent {

    public OpenDrawerEvent(String code) {
        super(code);
    }
}
