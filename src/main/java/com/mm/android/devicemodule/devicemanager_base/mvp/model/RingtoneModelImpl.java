/*
 * RingtoneDataSource through the device cloud api on an RxThread. A channel number of -1 means
 * the device itself and is sent as an empty channel.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import session.AppManager2;

/**
 * Each method runs one device provider call inside a BaseRxOnSubscribe on rxThread and sends what
 * 1 once that call returns without throwing.
 */
public class RingtoneModelImpl implements RingtoneDataSource {
    private static final int TIMEOUT = 15 * 1000;

    private final RxThread rxThread = new RxThread();

    /**
     * Maps the channel argument to its wire form: channel(-1) is "" and channel(2) is "2"; other
     * negative numbers are sent as their digits, e.g. "-2".
     */
    private static String channel(int channelNum) {
        return channelNum == -1 ? "" : String.valueOf(channelNum);
    }

    @Override
    public void setCheckItem(final Device.RelateType relateType, final String deviceSn, final int channelNum, final int index, final Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // The value setRelateType returns is not read, so reaching the next line only
                // means the call did not throw.
                AppManager2.getDeviceProvider().setRelateType(relateType, deviceSn, channel(channelNum), index, TIMEOUT);
                // The success message carries no obj; the receiver learns only that the delete
                // call completed.
                handler.obtainMessage(1).sendToTarget();
            }
        });
    }

    @Override
    public void checkDevice(final String deviceSn, final int channelNum, final Device.RelateType relateType, final Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // relateType.name() sends the enum constant's name as a string, so a null
                // relateType throws NullPointerException inside doTask before the request is made.
                handler.obtainMessage(1, AppManager2.getDeviceProvider().getRingtoneConfig(deviceSn, channel(channelNum), relateType.name(), TIMEOUT)).sendToTarget();
            }
        });
    }

    @Override
    public void save(final String deviceSn, final int channelNum, final int index, final Device.RelateType relateType, final Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // setDeviceTimeZone receives the index and the relate type name; as in
                // setCheckItem, only its completing is reported, with no obj.
                AppManager2.getDeviceProvider().setDeviceTimeZone(deviceSn, channel(channelNum), index, relateType.name(), TIMEOUT);
                handler.obtainMessage(1).sendToTarget();
            }
        });
    }
}
