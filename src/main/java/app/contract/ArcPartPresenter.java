/*
 * Presenter calls for alarm parts: list by request, save, delete, add and update. The save and add
 * calls take long positional argument lists.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.ArcDeleteAlarmPartReq;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.AreaAlarmPartListReq;
import com.mm.android.mobilecommon.entity.arc.ExternalOutputElement;
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * Contract：防区Presenter
 */
public interface ArcPartPresenter extends IBasePresenter {
    void loadAlarmPartList(AreaAlarmPartListReq areaAlrmPartListReq);

    /**
     * Takes a type String, then a DeviceEntity, an ArcPartInfo, an ExternalSensorBean and an
     * ExternalOutputElement, in that order.
     */
    void saveArcPart(String type, DeviceEntity cspArcDeviceEntity, ArcPartInfo typeArcPart, ExternalSensorBean  type2ExternalSensor, ExternalOutputElement idDeviceExternal);

    void deleteAlarmPart(ArcDeleteAlarmPartReq arcDeleteAlarmPartReq, int addOrUpdate);

    /**
     * Four Strings come before two ints, so callers must keep the positional order.
     */
    void addArcPart(String professionalStatus, String arcDeviceId, String channelNo, String staffName, int userCount, int addOrUpdate);

    void updateArcPart(String updatePartPwd, int changePartPwdRes, String changePartPwdFailMsg);
}
