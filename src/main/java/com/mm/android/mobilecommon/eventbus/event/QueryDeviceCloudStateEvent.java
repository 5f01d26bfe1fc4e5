/*
 * Tells the application where the cloud-state query of the devices stands (CODE_QUERY_ING ...).
 */
package com.mm.android.mobilecommon.eventbus.event;

public class QueryDeviceCloudStateEvent extends BaseEvent {

    public QueryDeviceCloudStateEvent(String code) {
        super(code);
    }
}
