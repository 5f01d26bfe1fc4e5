/*
 * Tells open device screens that their device was deleted, so they leave for the main screen.
 */
package com.mm.android.mobilecommon.eventbus.event;

public class DeviceDeletedEvent extends BaseEvent {

    public DeviceDeletedEvent(String code) {
        super(code);
    }
}
