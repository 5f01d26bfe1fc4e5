/*
 * Base of the app's EventBus events. An event is named by its code, which subscribers compare
 * with the code strings they handle; subclasses add what their posters hand over (mostly a
 * Bundle). notifyEvent posts the event itself on the default bus, the boolean form posts it
 * sticky so that a subscriber registering later still receives the last one.
 */
package com.mm.android.mobilecommon.eventbus.event;

import org.greenrobot.eventbus.EventBus;

public class BaseEvent {

    private final String code;

    public BaseEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void notifyEvent() {
        EventBus.getDefault().post(this);
    }

    /**
     * A sticky post is also kept by the bus, so it reaches subscribers that register afterwards
     * (those declared sticky); plain subscribers registered now get it as with notifyEvent().
     */
    public void notifyEvent(boolean sticky) {
        if (sticky) {
            EventBus.getDefault().postSticky(this);
        } else {
            EventBus.getDefault().post(this);
        }
    }
}
