/*
 * Events of the message centre ("message_center_mailbox_red_point", "message_notify_bar_action",
 * "message_pircam_refresh_image_status" ...): the code is the action string the posters write out
 * and the bundle carries its values.
 */
package com.mm.android.mobilecommon.dmss.message;

import android.os.Bundle;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

public class MessageCenterEvent extends BaseEvent {

    private Bundle bundle;

    public MessageCenterEvent(String code) {
        super(code);
    }

    public MessageCenterEvent(String code, Bundle bundle) {
        super(code);
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
