/*
 * Model of AreaRoomPresenter (create, delete and rename a hub's areas): each call answers through
 * handler, what 1 with the result or what 2 with a BusinessException.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

import com.mm.android.mobilecommon.entity.arc.ArcCreateAreaReq;
import com.mm.android.mobilecommon.entity.arc.ArcDeleteArcReq;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;

public interface AreaRoomModel {
    /** Answers the new area's id (Integer). */
    void createArea(ArcCreateAreaReq req, Handler handler);

    /** Answers a Boolean. */
    void deleteArea(ArcDeleteArcReq req, Handler handler);

    /** Answers a Boolean: whether the hub took the area's new settings. */
    void bindAreaRoom(ArcDeviceReq req, AreaRoomBean areaRoomBean, Handler handler);
}
