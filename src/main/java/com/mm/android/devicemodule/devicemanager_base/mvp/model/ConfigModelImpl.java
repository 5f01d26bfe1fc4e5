/*
 * Reads and writes the device's ring volume percent through the cloud api on an RxThread. loadConfig
 * sends the percent as msg.what, or -1 when the query fails; saveConfig sends 20000 on success and
 * -1 on failure.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

import com.mm.android.mobilecommon.base.BaseProvider;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.IThread;
import com.mm.android.mobilecommon.thread.RxThread;

import session.AppManager2;

public class ConfigModelImpl implements ConfigModel {
    /**
     * Passed as the timeout of each cloud call in both methods.
     */
    private static final int TIMEOUT = 10 * 1000;

    /**
     * Created on first use by getThread and then shared by both calls; volatile, so the null check
     * outside the lock sees an RxThread that another caller has fully built.
     */
    private volatile RxThread rxThread;

    @Override
    public void loadConfig(final String devSn, final Handler handler) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() {
                int volume;
                try {
                    volume = AppManager2.getDeviceCloudApi().getPtzPresetCount(devSn, TIMEOUT);
                } catch (BusinessException e) {
                    // A failed query becomes -1, so the handler gets what -1 instead of a percent,
                    // and BaseRxOnSubscribe never sees an exception.
                    volume = -1;
                }
                if (handler != null) {
                    // The value travels in msg.what with no obj; for example, 60 percent arrives
                    // as what 60.
                    handler.obtainMessage(volume).sendToTarget();
                }
            }
        };
        getThread().createThread(onSubscribe);
    }

    @Override
    public void saveConfig(final String devSn, final int value, final Handler handler) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() {
                boolean saved;
                try {
                    saved = AppManager2.getDeviceCloudApi().setVolumeLevel(devSn, value, TIMEOUT);
                } catch (BusinessException e) {
                    saved = false;
                }
                if (handler != null) {
                    // A false answer and an exception both end as what -1, so the handler cannot
                    // tell them apart.
                    handler.obtainMessage(saved ? 20000 : -1).sendToTarget();
                }
            }
        };
        getThread().createThread(onSubscribe);
    }

    protected IThread getThread() {
        if (rxThread == null) {
            // Double-checked: the second null test keeps two threads that both saw null from each
            // making its own RxThread.
            synchronized (BaseProvider.class) {
                if (rxThread == null) {
                    rxThread = new RxThread();
                }
            }
        }
        return rxThread;
    }
}
