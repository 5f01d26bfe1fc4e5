/*
 * Reads one alarm hub's status through the device server's hub query, on an RxThread.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

import com.mm.android.mobilecommon.entity.arc.ArcDeviceInfo;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.Collections;
import java.util.List;

import session.AppManager2;

public class ArcUpgradeModel implements ArcModel {

    private static final int TIMEOUT = 30000;

    private final RxThread rxThread = new RxThread();

    @Override
    public void queryArcDeviceInfo(ArcDeviceReq arcDeviceReq, Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                List<ArcDeviceInfo> infos = AppManager2.getDeviceServer().getArcDeviceInfos(Collections.singletonList(arcDeviceReq), TIMEOUT);
                // No reply for the hub is an error (code 1), which the presenter shows as empty.
                if (infos == null || infos.isEmpty()) {
                    throw new BusinessException(1);
                }
                handler.obtainMessage(1, infos.get(0)).sendToTarget();
            }
        });
    }
}
