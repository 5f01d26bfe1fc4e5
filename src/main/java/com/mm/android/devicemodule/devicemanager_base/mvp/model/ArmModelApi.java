/*
 * Model of ArmModePresenter (the hub home's arming): each call answers through handler, what 1
 * with the result or what 2 with a BusinessException.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

import com.mm.android.mobilecommon.entity.arc.ArcDeviceAreaModeReq;

import java.util.List;

public interface ArmModelApi {
    /** Answers a Boolean: whether the hub took the area mode. */
    void saveAreaMode(String areaId, String roomIds, String name, String areaMode, String operate, boolean visible, List<Double> schedules,
                      boolean isDefArea, boolean imperative, Handler handler);

    /** Answers the list of the hub's modes. */
    void loadModeList(String sn, Handler handler);

    /** Answers a Boolean: whether the hub's authorisation was withdrawn. */
    void clearArea(String sn, Handler handler);

    /** Answers the hub's ArcSetModeBean. */
    void setAreaMode(ArcDeviceAreaModeReq req, Handler handler);

    /** Answers the time left of the hub's authorisation as a String ("0" none, "-1" for ever). */
    void queryAreaState(String sn, Handler handler);
}
