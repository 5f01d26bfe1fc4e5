/*
 * Posted when cached cloud recordings were removed, so the record list reloads the current day.
 */
package com.mm.android.mobilecommon.eventbus.event;

public class RemoveCloudRecordCacheEvent extends BaseEvent {

    public RemoveCloudRecordCacheEvent() {
        super("");
    }
}
