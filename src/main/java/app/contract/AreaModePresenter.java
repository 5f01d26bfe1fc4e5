/*
 * Adds or updates area modes with an ArcDeviceAreaModeReq, deletes or shows them by mode type
 * string, sets the area name, and reports whether the area is enabled.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.ArcDeviceAreaModeReq;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.List;

public interface AreaModePresenter extends IBasePresenter {
    void addAreaMode(ArcDeviceAreaModeReq areaModeReq);

    void setAreaName(String areaName);

    void updateAreaMode(ArcDeviceAreaModeReq areaModeReq);

    void deleteArea(String modeType);

    void showArea(String modeType);

    /**
     * One call carries the whole save: string ids and type, flags for mode, geography and on
     * state, and a list of Double values.
     */
    void saveAreaMode(String functionId, String areaCombie, String areaId, String energyCycleId, String actType, boolean mode, List<Double> latitudeEntity, boolean isGeographyOpen, boolean isOnEnable);

    boolean isAreaEnabled();
}
