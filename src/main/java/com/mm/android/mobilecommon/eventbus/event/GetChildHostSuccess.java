/*
 * Posted once the child host (the micro-app server address) is known, so the main screen can
 * initialise the micro apps.
 */
package com.mm.android.mobilecommon.eventbus.event;

public class GetChildHostSuccess extends BaseEvent {

    public GetChildHostSuccess() {
        super("");
    }
}
