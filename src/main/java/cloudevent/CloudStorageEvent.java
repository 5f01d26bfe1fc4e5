/*
 * Event of the cloud storage pages, identified by its code (for example
 * cloud_storage_login_success_action) and carrying an optional Bundle of details.
 */
package cloudevent;

import android.os.Bundle;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

public class CloudStorageEvent extends BaseEvent {

    private Bundle bundle;

    public CloudStorageEvent(String code) {
        super(code);
    }

    public CloudStorageEvent(String code, Bundle bundle) {
        super(code);
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
