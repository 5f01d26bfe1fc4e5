/*
 * Asks the screen currently showing a flow to finish itself.
 */
package com.mm.android.mobilecommon.eventbus.event;

public class FinishCurrentPageEvent extends BaseEvent {

    public FinishCurrentPageEvent(String code) {
        super(code);
    }
}
