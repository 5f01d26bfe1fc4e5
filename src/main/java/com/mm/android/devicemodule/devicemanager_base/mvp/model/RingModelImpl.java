/*
 * RingModel through the device service: the ring list (BellMusicQuery), the ring for each related
 * ring type and the default ring (BellMusicConfig), each on a worker thread.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.List;

import session.AppManager2;

public class RingModelImpl implements RingModel {
    /**
     * The what of every success message here; a thrown BusinessException skips that message.
     */
    private static final int SUCCESS = 20000;
    private static final int TIMEOUT = 15 * 1000;

    /**
     * One RxThread runs all three calls.
     */
    private final RxThread rxThread = new RxThread();

    @Override
    public void queryRings(final String deviceSn, final Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // Posts the provider's ring list as the obj of what 20000.
                handler.obtainMessage(SUCCESS, AppManager2.getDeviceProvider().listRings(deviceSn, TIMEOUT)).sendToTarget();
            }
        });
    }

    @Override
    public void applyRing(final String deviceSn, final int index, final List<String> relateTypes, final Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // A null or empty list makes no device calls but still posts success.
                if (relateTypes != null) {
                    for (String relateType : relateTypes) {
                        // One call per related type, in list order; an exception stops the loop,
                        // leaves the earlier types applied and skips the success message.
                        AppManager2.getDeviceProvider().setDeviceTimeZone(deviceSn, "", index, relateType, TIMEOUT);
                    }
                }
                handler.obtainMessage(SUCCESS).sendToTarget();
            }
        });
    }

    @Override
    public void saveDefaultRing(final String deviceSn, final int index, final Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                AppManager2.getDeviceProvider().setLinkageState(deviceSn, index, TIMEOUT);
                // Sent only after the provider call returns without an exception, and carries no
                // obj.
                handler.obtainMessage(SUCCESS).sendToTarget();
            }
        });
    }
}
