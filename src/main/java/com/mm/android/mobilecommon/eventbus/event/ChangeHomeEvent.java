/*
 * Asks the main screen to switch its tab; the code names the target ("CODE_MENU_HOME").
 */
package com.mm.android.mobilecommon.eventbus.event;

public class ChangeHomeEvent extends BaseEvent {

    public ChangeHomeEvent(String code) {
        super(code);
    }
}
