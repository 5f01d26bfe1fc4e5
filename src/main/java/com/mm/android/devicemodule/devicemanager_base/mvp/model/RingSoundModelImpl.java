/*
 * RingSoundModel through the device service: the bell's rings (listRings), its ring numbers
 * (getRingNum: QueryRingNum), the chosen ring (setLinkageState, as RingModelImpl saves the default
 * ring), a ring number's name and count (setMotionDetect: SetRingNum) and a test ring on the bell
 * (setChannelStorageMode: LinkedBellTestRing), each on a worker thread.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import session.AppManager2;

/**
 * Each method wraps one device cloud api call in a BaseRxOnSubscribe bound to the caller's handler
 * and hands it to rxThread, so the method returns at once and the answer arrives later as a
 * message on that handler.
 */
public class RingSoundModelImpl implements RingSoundModel {

    /**
     * Message what sent by the two queries and the two saves; playDeviceRing answers with 1
     * instead.
     */
    private static final int SUCCESS = 20000;
    /**
     * 15000, passed as the timeout argument of every device cloud call in this class.
     */
    private static final int TIMEOUT = 15 * 1000;
    /**
     * One RxThread per model instance serves every call that instance makes.
     */
    private final RxThread rxThread = new RxThread();

    @Override
    public void queryRingNumInfo(int deviceType, final String deviceSn, final Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // The getRingNum result goes out as obj exactly as returned, with no null check,
                // unlike queryRings.
                handler.obtainMessage(SUCCESS, AppManager2.getDeviceCloudApi().getRingNum(deviceSn, TIMEOUT)).sendToTarget();
            }
        });
    }

    @Override
    public void queryRings(int deviceType, final String deviceSn, final Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // A BusinessException thrown here leaves doTask before any SUCCESS message is
                // built.
                List<?> rings = AppManager2.getDeviceCloudApi().listRings(deviceSn, TIMEOUT);
                // A null list becomes an empty list, so a SUCCESS answer always carries a list;
                // otherwise the rings are copied into a new ArrayList, e.g. 3 rings give a new
                // list of the same 3.
                handler.obtainMessage(SUCCESS, rings == null ? new ArrayList<>() : new ArrayList<>(rings)).sendToTarget();
            }
        });
    }

    @Override
    public void saveRingNumInfo(int deviceType, final String deviceSn, final int index, final String ringName, final int ringCount, final Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // setMotionDetect takes the ring number index, its name and its count; a false
                // result is still sent under SUCCESS, so the receiver has to read obj and not only
                // what.
                boolean saved = AppManager2.getDeviceCloudApi().setMotionDetect(deviceSn, index, ringName, ringCount, TIMEOUT);
                handler.obtainMessage(SUCCESS, saved).sendToTarget();
            }
        });
    }

    @Override
    public void saveRing(int deviceType, final String deviceSn, final int index, final Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // The same rule holds here: SUCCESS only means setLinkageState returned, and obj
                // tells whether it saved.
                boolean saved = AppManager2.getDeviceCloudApi().setLinkageState(deviceSn, index, TIMEOUT);
                handler.obtainMessage(SUCCESS, saved).sendToTarget();
            }
        });
    }

    @Override
    public void playDeviceRing(final int index, final String deviceSn, final Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // setChannelStorageMode takes a list of serials, so the single serial is wrapped
                // with Collections.singletonList, and index comes first.
                boolean played = AppManager2.getDeviceCloudApi().setChannelStorageMode(index, Collections.singletonList(deviceSn), TIMEOUT);
                handler.obtainMessage(1, played).sendToTarget();
            }
        });
    }
}
