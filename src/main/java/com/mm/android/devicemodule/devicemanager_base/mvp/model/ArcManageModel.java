/*
 * The model of the hub's area picker (ArcManagePresenter): the same hub requests as AlarmModel
 * under the names the presenter calls. Each call answers on handler (what 1 with the result).
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

import com.mm.android.mobilecommon.entity.arc.ArcDeleteArcReq;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

import java.util.List;

public class ArcManageModel extends AlarmModel {

    /** Deletes the area of the request; answers whether it did. */
    public void deleteArcRoom(ArcDeleteArcReq req, Handler handler) {
        deleteArc(req, handler);
    }

    /** The hub's areas. */
    public void bindArcDevice(ArcDeviceReq req, Handler handler) {
        getAreaRooms(req, handler);
    }

    /** Puts the part at short address roomId in the chosen area. */
    public void saveArcRoom(DeviceEntity device, List<AreaRoomBean> areas, AreaRoomBean area, Integer roomId, final Handler handler) {
        addAlarmPart(device, areas, area, roomId, null, handler);
    }
}
