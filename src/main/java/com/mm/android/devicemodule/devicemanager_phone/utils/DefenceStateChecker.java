/*
 * Reads a device's arming state from the cloud (the VTH defence status list, as the home list
 * does) on a worker thread and hands it to the callback on the given handler, or on the main
 * thread without one. A failed or empty answer gives unKnown.
 */
package com.mm.android.devicemodule.devicemanager_phone.utils;

import android.os.Handler;
import android.os.Looper;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.device.VTHDefenceStatusInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.AppConstant;

import java.util.Collections;
import java.util.List;

import callback.DefenceCallback;
import session.AppManager2;

public class DefenceStateChecker {

    public void checkDefence(final Device device, Handler handler, final DefenceCallback callback) {
        final Handler target = handler != null ? handler : new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                AppConstant.Defence defence = AppConstant.Defence.unKnown;
                if (device != null && device.getCloudDevice() != null) {
                    try {
                        List<VTHDefenceStatusInfo> infos = AppManager2.getSassProvider()
                                .listVthDefenceStatus(Collections.singletonList(device.getCloudDevice()), 15000);
                        if (infos != null) {
                            for (VTHDefenceStatusInfo info : infos) {
                                if (device.getCloudDevice().getSN() != null
                                        && device.getCloudDevice().getSN().equals(info.getDeviceId())) {
                                    defence = info.isAlarmEnable() ? AppConstant.Defence.defence : AppConstant.Defence.unDefence;
                                }
                            }
                        }
                    } catch (BusinessException e) {
                        defence = AppConstant.Defence.unKnown;
                    }
                }
                final AppConstant.Defence result = defence;
                target.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDefenceResult(result);
                    }
                });
            }
        }).start();
    }
}
