/*
 * Presenter contract for areas: createArea and deleteArea each take one request object, and
 * bindAreaRoom takes a device request plus an AreaRoomBean.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.ArcCreateAreaReq;
import com.mm.android.mobilecommon.entity.arc.ArcDeleteArcReq;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface ArcAreaPresenter extends IBasePresenter {
    void bindAreaRoom(ArcDeviceReq arcDeviceReq, AreaRoomBean areaRoomBean);

    void createArea(ArcCreateAreaReq arcCreateAreaReq);

    void deleteArea(ArcDeleteArcReq arcDeleteArcReq);
}
