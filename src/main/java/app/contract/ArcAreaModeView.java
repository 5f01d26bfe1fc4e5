/*
 * View contract for the area mode screen: the presenter pushes alarm parts, rooms, area statuses,
 * names, indexes, ranges and mode details, switches loading, empty and hidden states, and hands
 * mode requests back to apply, save or set at a position.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.alarmbox.AlarmBoxAreaStatus;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceAreaModeReq;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.arc.mode.ArcSetModeBean;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface ArcAreaModeView extends IBaseView {
    /**
     * applyAreaMode and saveAreaMode take the same pair, a mode request plus an ArcSetModeBean.
     */
    void applyAreaMode(ArcDeviceAreaModeReq arcDeviceAreaModeReq, ArcSetModeBean arcSetModeBean);

    void hideAreaMode();

    void showAlarmParts(List<AlarmPartEntity> list);

    /**
     * showAreaIndex and showAreaModeIndex each take one int, whereas setAreaModeAt pairs an int
     * with a request.
     */
    void showAreaIndex(int n);

    void showAreaModeIndex(int n);
    void showAreaModeDetail(ArcDeviceAreaModeReq arcDeviceAreaModeReq);

    void showAreaModeEmpty();


    void showAreaModeLoading();

    void showAreaName(String areaName);


    void showAreaRooms(List<AreaRoomBean> list);

    void showAreaStatuses(List<AlarmBoxAreaStatus> list);



    /**
     * Takes a start and an end as two ints.
     */
    void showAreaRange(int start,int end);

    void refreshAreaMode();

    void clearAreaMode();

    void saveAreaMode(ArcDeviceAreaModeReq arcDeviceAreaModeReq, ArcSetModeBean arcSetModeBean);

    void setAreaModeAt(int n, ArcDeviceAreaModeReq arcDeviceAreaModeReq);
}
