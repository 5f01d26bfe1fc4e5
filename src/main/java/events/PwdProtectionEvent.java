/*
 * Posted when the password-protection check ends: code "pwd_protection_right" when the password
 * was right, "pwd_protection_cancel" when it was given up. The intent carries what the check
 * hands back (the "method" extra).
 */
package events;

import android.content.Intent;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

public class PwdProtectionEvent extends BaseEvent {

    private final Intent intent;

    public PwdProtectionEvent(String code, Intent intent) {
        super(code);
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
