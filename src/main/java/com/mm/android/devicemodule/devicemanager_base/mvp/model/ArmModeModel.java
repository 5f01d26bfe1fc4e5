/*
 * ArmModelApi on an RxThread: arming goes to the hub through setArcMode. The other requests have
 * no hub or cloud request in the tree to send, so they answer what 2 (code 1).
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

import com.mm.android.mobilecommon.entity.arc.ArcDeviceAreaModeReq;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.List;

public class ArmModeModel implements ArmModelApi {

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
    public void clearArea(String sn, Handler handler) {
        unsupported(handler);
    }

    @Override
    public void setAreaMode(ArcDeviceAreaModeReq req, Handler handler) {
        alarmModel.setAreaMode(req, handler);
    }

    @Override
    public void queryAreaState(String sn, Handler handler) {
        unsupported(handler);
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
