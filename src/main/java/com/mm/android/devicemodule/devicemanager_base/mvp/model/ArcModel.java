/*
 * Model of ArcDevicePresenter: reads an alarm hub's status.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;

public interface ArcModel {
    /** Posts what 1 with the hub's ArcDeviceInfo, or what 2 with the error code in arg1. */
    void queryArcDeviceInfo(ArcDeviceReq arcDeviceReq, Handler handler);
}
