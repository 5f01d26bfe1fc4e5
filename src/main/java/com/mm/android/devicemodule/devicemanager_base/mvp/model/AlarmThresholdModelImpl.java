/*
 * AlarmThresholdModel over the device cloud: each call runs its request on an RxThread; success
 * posts what 1 with the answer, a failure reaches the handler as what 2 through BaseRxOnSubscribe.
 * The switches are camera status types of channel 0.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import app.api.legacy.DeviceCommands;
import session.AppManager2;

/**
 * Serves the threshold screen's six requests by passing each to one cloud device call and posting
 * that call's raw return value to the handler as what 1, with nothing parsed or checked here. Each
 * method wraps its single call in a BaseRxOnSubscribe task on the shared RxThread, so the handler
 * hears back only once the network call returns. Four calls go through AppManager2; the switch
 * read and the switch write go through DeviceCommands.
 */
public class AlarmThresholdModelImpl implements AlarmThresholdModel {

    /**
     * Milliseconds passed to the AppManager2 calls; the two DeviceCommands calls take no timeout.
     */
    private static final int TIMEOUT = 15000;

    private final RxThread rxThread = new RxThread();

    @Override
    public void queryDeviceName(final String devSN, final Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // Posts the return value of getFirmwareVersion for devSN unchanged as obj.
                handler.obtainMessage(1, AppManager2.getDeviceApi().getFirmwareVersion(devSN, TIMEOUT)).sendToTarget();
            }
        });
    }

    @Override
    public void loadAlarmConfig(final String alarmType, final String devSN, final Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                handler.obtainMessage(1, DeviceCommands.getDeviceCameraStatus(devSN, "0", alarmType)).sendToTarget();
            }
        });
    }

    @Override
    public void loadAlarmThreshold(final String alarmType, final String devSN, final Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // alarmType picks which threshold the device API returns; the object is posted as
                // it comes.
                handler.obtainMessage(1, AppManager2.getDeviceApi().getAlarmThreshold(alarmType, devSN, TIMEOUT)).sendToTarget();
            }
        });
    }

    @Override
    public void toggleAlarm(final String alarmType, final String devSN, final Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // alarmType is passed as setVideoFlip's first argument, and whatever that call
                // returns becomes obj.
                handler.obtainMessage(1, AppManager2.getDeviceApi().setVideoFlip(alarmType, devSN, TIMEOUT)).sendToTarget();
            }
        });
    }

    @Override
    public void saveAlarmSwitch(final String alarmType, final String devSN, final boolean enable, final Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // enable goes to the device with channel "0" and the switch type; the command's
                // return value is posted as obj.
                handler.obtainMessage(1, DeviceCommands.setDeviceCameraStatus(devSN, "0", alarmType, enable)).sendToTarget();
            }
        });
    }

    @Override
    public void checkAlarmStatus(final int threshold, final String alarmType, final String devSN, final Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // Unlike the other calls, this write goes through AppManager2.getInstance()
                // instead of getDeviceApi().
                handler.obtainMessage(1, AppManager2.getInstance().setAlarmThreshold(threshold, alarmType, devSN, TIMEOUT)).sendToTarget();
            }
        });
    }
}
