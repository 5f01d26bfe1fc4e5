/*
 * AreaRoomModel through the hub's requests, on an RxThread.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

import com.mm.android.mobilecommon.entity.arc.ArcCreateAreaReq;
import com.mm.android.mobilecommon.entity.arc.ArcDeleteArcReq;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.Collections;

import session.AppManager2;

/**
 * Each method captures its final parameters in an anonymous BaseRxOnSubscribe run on the shared
 * rxThread, and posts the call's return value as what 1 unchecked, so a null result reaches the
 * presenter as is.
 */
public class AreaRoomRemoteModel implements AreaRoomModel {

    /**
     * Timeout argument for every request in this class.
     */
    private static final int TIMEOUT = 15000;

    private final RxThread rxThread = new RxThread();

    @Override
    public void createArea(final ArcCreateAreaReq req, final Handler handler) {
        // The device id, user, password and room name all come from req; the new area has no id
        // yet, so none is sent.
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // queryCountInfo sends AddRoom and answers the new room's id.
                handler.obtainMessage(1, AppManager2.getDeviceApi().queryCountInfo(req.getDeviceId(), req.getDevUser(), req.getDevPassword(),
                        req.getRoomName(), TIMEOUT)).sendToTarget();
            }
        });
    }

    @Override
    public void deleteArea(final ArcDeleteArcReq req, final Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // Deletes by req.getId() with the device credentials from the same request; the
                // Boolean returned is posted unchanged.
                handler.obtainMessage(1, AppManager2.getDeviceService().deleteArea(req.getDeviceId(), req.getDevUser(), req.getDevPassword(),
                        req.getId(), TIMEOUT)).sendToTarget();
            }
        });
    }

    @Override
    public void bindAreaRoom(final ArcDeviceReq req, final AreaRoomBean areaRoomBean, final Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // setPartShare sends the hub's rooms (UpdateRoom); here just the edited one.
                handler.obtainMessage(1, AppManager2.getDeviceApi().setPartShare(req.getDeviceId(), req.getDevUser(), req.getDevPassword(),
                        Collections.singletonList(areaRoomBean), null, TIMEOUT)).sendToTarget();
            }
        });
    }
}
