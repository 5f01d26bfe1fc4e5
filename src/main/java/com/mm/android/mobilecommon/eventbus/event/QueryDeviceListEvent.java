/*
 * Tells where the device-list query stands: CODE_QUERY_DEVICE_ING while it runs,
 * CODE_QUERY_DEVICE_OVER when done (the bundle then holds CODE_QUERY_DEVICE_RESULT_INTEGER and
 * mIsManualRefresh says whether the user pulled to refresh), CODE_QUERY_ARC_ALRM_PARTS after the
 * alarm-hub parts were read.
 */
package com.mm.android.mobilecommon.eventbus.event;

import android.os.Bundle;

public class QueryDeviceListEvent extends BaseEvent {

    private Bundle bundle = new Bundle();
    private boolean mIsManualRefresh;

    public QueryDeviceListEvent(String code) {
        super(code);
    }

    public QueryDeviceListEvent(String code, Bundle bundle, boolean isManualRefresh) {
        super(code);
        this.bundle = bundle;
        this.mIsManualRefresh = isManualRefresh;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public boolean ismIsManualRefresh() {
        return mIsManualRefresh;
    }
}
