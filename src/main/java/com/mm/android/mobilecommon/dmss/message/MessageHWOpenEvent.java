/*
 * Hands the Intent of a tapped (Huawei) push notification to the main screen, which treats it as
 * a new intent and opens the message it points at.
 */
package com.mm.android.mobilecommon.dmss.message;

import android.content.Intent;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

public class MessageHWOpenEvent extends BaseEvent {

    private final Intent intent;

    public MessageHWOpenEvent(Intent intent) {
        super("message_hw_open");
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
