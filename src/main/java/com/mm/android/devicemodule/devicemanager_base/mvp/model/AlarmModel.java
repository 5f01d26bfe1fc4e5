/*
 * Model of the hub's area and part presenters (ArcSensorPresenterImpl, ArcDevicePresenter2): each
 * call runs one device request on an RxThread; success posts what 1 with the answer, a failure
 * reaches the handler as what 2 (error code in arg1) through BaseRxOnSubscribe.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

import com.mm.android.mobilecommon.entity.arc.ArcDeleteAlarmPartReq;
import com.mm.android.mobilecommon.entity.arc.ArcDeleteArcReq;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceAreaModeReq;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;
import com.mm.android.mobilecommon.entity.arc.AreaAlarmPartListReq;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.List;

import session.AppManager2;

public class AlarmModel {

    private static final int TIMEOUT = 15000;

    private final RxThread rxThread = new RxThread();

    /** Arms, disarms or cancels areas; answers the hub's ArcSetModeBean. */
    public void setAreaMode(final ArcDeviceAreaModeReq req, final Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                handler.obtainMessage(1, AppManager2.getDeviceApi().setArcMode(req.getDeviceId(), req.getDevUser(), req.getDevPassword(),
                        req.getProfile(), req.getMode(), req.getArmOperate(), req.getRoomIds(), TIMEOUT)).sendToTarget();
            }
        });
    }

    /** Alarm state of each area of the hub sn. */
    public void getAreaStatuses(final String sn, final Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                handler.obtainMessage(1, AppManager2.getDeviceApi().listAlarmBoxAreaStatus(sn, TIMEOUT)).sendToTarget();
            }
        });
    }

    /** The hub's parts (with their card count) in one area. */
    public void getAlarmPartList(final AreaAlarmPartListReq req, final Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                handler.obtainMessage(1, AppManager2.getDeviceApi().getPartWithCard(req.getDeviceId(), req.getDevUser(), req.getDevPassword(),
                        req.getAreaId(), TIMEOUT)).sendToTarget();
            }
        });
    }

    /** The hub's areas (rooms). */
    public void getAreaRooms(final ArcDeviceReq req, final Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                handler.obtainMessage(1, AppManager2.getDeviceApi().listAreaRooms(req.getDeviceId(), req.getDevUser(), req.getDevPassword(), TIMEOUT)).sendToTarget();
            }
        });
    }

    /** Same request as getAreaRooms, for the area list page. */
    public void addArcDevice(final ArcDeviceReq req, final Handler handler) {
        getAreaRooms(req, handler);
    }

    /** Removes part sn from the hub; answers whether it did (setDeviceAlias sends DeleteSmartDev). */
    public void deleteAlarmPart(final ArcDeleteAlarmPartReq req, final Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                handler.obtainMessage(1, AppManager2.getDeviceApi().setDeviceAlias(req.getDeviceId(), req.getDevUser(), req.getDevPassword(),
                        req.getSn(), TIMEOUT)).sendToTarget();
            }
        });
    }

    /** Deletes area id of the hub; answers whether it did. */
    public void deleteArc(final ArcDeleteArcReq req, final Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                handler.obtainMessage(1, AppManager2.getDeviceService().deleteArea(req.getDeviceId(), req.getDevUser(), req.getDevPassword(),
                        req.getId(), TIMEOUT)).sendToTarget();
            }
        });
    }

    /**
     * Moves the part at shortAddr (zone shortAddr - 1 of the areas) into area and sends the hub's
     * areas (setPartShare sends the rooms); answers whether it did.
     */
    public void addAlarmPart(final DeviceEntity device, final List<AreaRoomBean> areas, final AreaRoomBean area, final Integer shortAddr,
                             final AlarmPartEntity part, final Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                if (shortAddr != null) {
                    Integer zone = shortAddr - 1;
                    for (AreaRoomBean each : areas) {
                        List<Integer> zones = each.getZone() == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(each.getZone());
                        zones.remove(zone);
                        if (each.getId() == area.getId()) {
                            zones.add(zone);
                        }
                        each.setZone(zones);
                    }
                }
                handler.obtainMessage(1, AppManager2.getDeviceApi().setPartShare(device.getSN(), device.getUserName(), device.getRealPwd(),
                        areas, part, TIMEOUT)).sendToTarget();
            }
        });
    }

    /**
     * The picture part partSn (at short address index) took when asked for a snapshot: its url
     * (GetSnapPicTestResult, getDeviceUrl), or null when it has none.
     */
    public void getAreaInfo(final String deviceId, final int index, final String partSn, final Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                handler.obtainMessage(1, AppManager2.getDeviceApi().getDeviceUrl(deviceId, index, partSn, TIMEOUT)).sendToTarget();
            }
        });
    }

    /** Switches the output of part partSn to state (UpdateSmartDev outputStatus); answers whether it did. */
    public void setAreaRange(final String deviceId, final String user, final String password, final String partSn, final int state,
                             final Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                handler.obtainMessage(1, AppManager2.getDeviceApi().setAccessPolicy(deviceId, user, password, partSn, state, TIMEOUT)).sendToTarget();
            }
        });
    }
}
