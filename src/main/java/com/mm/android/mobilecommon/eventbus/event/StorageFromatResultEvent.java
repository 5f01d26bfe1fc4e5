/*
 * Posted when formatting a device's storage card has ended; result says whether it succeeded.
 */
package com.mm.android.mobilecommon.eventbus.event;

public class StorageFromatResultEvent extends BaseEvent {

    private final boolean result;

    public StorageFromatResultEvent(String code, boolean result) {
        super(code);
        this.result = result;
    }

    public boolean getResult() {
        return result;
    }
}
