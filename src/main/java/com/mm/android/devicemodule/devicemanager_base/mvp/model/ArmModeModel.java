/*
 * ArmModelApi on an RxThread: arming goes to the hub through setArcMode; the time left of the hub's
 * configure authorisation is its share info's configureTime (GetArcShareInfo, queryAccessToken),
 * which SetArcShareInfo (setHeartbeat) withdraws. The area-mode list and save have no hub or cloud
 * request in the tree to send, so they answer what 2 (code 1).
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

import com.mm.android.mobilecommon.entity.arc.ArcDeviceAreaModeReq;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.List;

import session.AppManager2;

public class ArmModeModel implements ArmModelApi {

    private static final int TIMEOUT = 15000;

    private final RxThread rxThread = new RxThread();
    private final AlarmModel alarmModel = new AlarmModel();

    @Override
    public void saveAreaMode(String areaId, String roomIds, String name, String areaMode, String operate, boolean visible, List<Double> schedules,
                             boolean isDefArea, boolean imperative, Handler handler) {
        unsupported(handler);
    }

    @Override
    public void loadModeList(String sn, Handler handler) {
        unsupported(handler);
    }

    @Override
    public void clearArea(final String sn, final Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                handler.obtainMessage(1, AppManager2.getDeviceApi().setHeartbeat(sn, TIMEOUT)).sendToTarget();
            }
        });
    }

    @Override
    public void setAreaMode(ArcDeviceAreaModeReq req, Handler handler) {
        alarmModel.setAreaMode(req, handler);
    }

    @Override
    public void queryAreaState(final String sn, final Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                handler.obtainMessage(1, AppManager2.getDeviceApi().queryAccessToken(sn, TIMEOUT)).sendToTarget();
            }
        });
    }

    private void unsupported(Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                throw new BusinessException(1);
            }
        });
    }
}
