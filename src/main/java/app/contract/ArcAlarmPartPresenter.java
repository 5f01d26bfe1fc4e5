/*
 * Presenter contract for alarm parts: add a part, add a device, or delete by request plus part
 * number.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.ArcDeleteArcReq;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.List;

public interface ArcAlarmPartPresenter extends IBasePresenter {
    /**
     * Takes the device, its room list, one chosen room, a boxed Integer part number and the part
     * entity; as an Integer, the number can be null where an int could not.
     */
    void addAlarmPart(DeviceEntity deviceEntity, List<AreaRoomBean> rooms, AreaRoomBean areaRoom, Integer alarmPartNo, AlarmPartEntity alarmPartEntity);

    void addArcDevice(ArcDeviceReq arcDeviceReq);

    void deleteArc(ArcDeleteArcReq arcDeleteArcReq, int partNo);
}
