/*
 * Presenter calls that take ArcDeviceReq, ArcDeleteArcReq, DeviceEntity and AreaRoomBean
 * arguments.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.ArcDeleteArcReq;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.List;

/**
 * Contract：编辑防区Presenter
 */
public interface ArcRoomPresenter extends IBasePresenter {

    void bindArcDevice(ArcDeviceReq CspArcDeviceId);

    void deleteArcRoom(ArcDeleteArcReq arcDeleteArcReq, int addOrUpdate);

    /**
     * addOrUpdate is an AreaRoomBean and addOrUpdate2 a boxed Integer that may be null, while
     * deleteArcRoom takes addOrUpdate as a primitive int.
     */
    void saveArcRoom(DeviceEntity cspArcDeviceId,List<AreaRoomBean> areaRoomBean,AreaRoomBean addOrUpdate,Integer addOrUpdate2);
}
