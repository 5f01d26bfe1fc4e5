/*
 * Message-centre notifications (edit mode on/off, new alarm or system message, selection count
 * ...). The code names the notification and the bundle carries its values; the selection-count
 * form puts the selected and total counts into the bundle under "selected_count" and
 * "total_count".
 */
package com.mm.android.mobilecommon.eventbus.event.message;

import android.os.Bundle;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

public class UniMessageEvent extends BaseEvent {

    private Bundle bundle;

    public UniMessageEvent(String code) {
        super(code);
    }

    public UniMessageEvent(String code, Bundle bundle) {
        super(code);
        this.bundle = bundle;
    }

    public UniMessageEvent(String code, int selectedCount, int totalCount) {
        super(code);
        this.bundle = new Bundle();
        this.bundle.putInt("selected_count", selectedCount);
        this.bundle.putInt("total_count", totalCount);
    }

    public Bundle getBundle() {
        return bundle;
    }
}
