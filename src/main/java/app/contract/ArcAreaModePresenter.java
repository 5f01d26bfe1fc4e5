/*
 * Presenter contract for area modes: it queries and sets modes through ArcDeviceAreaModeReq, loads
 * and deletes alarm parts, adds devices, and sets the area name, password and combined parameters.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.ArcDeleteAlarmPartReq;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceAreaModeReq;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;
import com.mm.android.mobilecommon.entity.arc.AreaAlarmPartListReq;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface ArcAreaModePresenter extends IBasePresenter {
    void addArcDevice(ArcDeviceReq arcDeviceReq);

    /**
     * Takes the delete request and a separate int part number.
     */
    void deleteAlarmPart(ArcDeleteAlarmPartReq arcDeleteAlarmPartReq, int partNo);

    void loadAlarmPartList(AreaAlarmPartListReq areaAlarmPartListReq);

    void queryAreaMode(ArcDeviceAreaModeReq arcDeviceAreaModeReq);

    void setAreaMode(ArcDeviceAreaModeReq arcDeviceAreaModeReq);

    void setAreaName(String areaName);

    /**
     * Passes name, password, account, unique code, type and status together, whereas
     * setAreaPassword takes account, count and then password.
     */
    void setAreaParams(String areaName, String password, String account, String uniqueCode, int type, int status);

    void setAreaPassword(String account, int count, String   password);
}
