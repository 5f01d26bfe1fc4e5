/*
 * Runs DeviceCommands.recoverSdCard for a device serial number and an optional index on a lazily
 * created RxThread, then posts the returned string to the handler as message 1.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

import com.mm.android.mobilecommon.base.BaseProvider;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.IThread;
import com.mm.android.mobilecommon.thread.RxThread;

import app.api.legacy.DeviceCommands;

public class DecodeModel implements DecodeApi {
    /**
     * Built on first use by getThread under a double-checked lock on BaseProvider.class.
     */
    private volatile RxThread rxThread;
    private final int timeoutMs = 45 * 1000;

    @Override
    public void fetchDecodedString(final String sn,final Integer index,
                                        final Handler handler) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // A null index is sent as an empty string, while index 3 is sent as "3". The
                // result goes to the handler returned by getHander, and nothing is posted when
                // that is null.
                String result = DeviceCommands.recoverSdCard(sn,index == null?"": String.valueOf(index));
                Handler resultHandler = getHander();
                if (resultHandler != null) {
                    resultHandler.obtainMessage(1, result).sendToTarget();
                }
            }
        };
        getThread().createThread(onSubscribe);
    }


    protected IThread getThread() {
        if (rxThread == null) {
            synchronized (BaseProvider.class) {
                if (rxThread == null) {
                    rxThread = new RxThread();
                }
            }
        }
        return rxThread;
    }

}
