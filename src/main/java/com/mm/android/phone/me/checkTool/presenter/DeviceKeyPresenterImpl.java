/*
 * Relates a scanned device to the account through the cloud, off the main thread, with the wait
 * dialog up, and tells the view whether it worked.
 */
package com.mm.android.phone.me.checkTool.presenter;

import android.content.Context;
import android.os.Message;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.DeviceRelateEncryptInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import app.dns.DeviceKeyPresenter;
import app.dns.DeviceKeyView;
import com.ralrevel.add_device.StringResourceIds;
import session.AppManager2;

/**
 * Both requests follow one path: request() puts up the wait dialog and starts the task, and
 * resultHandler() reports back in the same way for either one, with onRelateSuccess on message 1
 * and onConnectFailed on anything else.
 */
public class DeviceKeyPresenterImpl<T extends DeviceKeyView> extends BasePresenter<T> implements DeviceKeyPresenter {

    /**
     * This value is handed unchanged as the timeout of each cloud call.
     */
    private static final int TIMEOUT = 15000;

    private final Context context;
    private final RxThread rxThread;

    public DeviceKeyPresenterImpl(T view, Context context) {
        super(view);
        this.context = context;
        rxThread = new RxThread();
    }

    @Override
    public void addDeviceKey(final DeviceRelateEncryptInfo encryptInfo, final String devicePassword, final String safetyCode) {
        request(new BaseRxOnSubscribe(resultHandler()) {
            @Override
            public void doTask() throws BusinessException {
                // Message 1 is sent only after the cloud call returns without throwing, so a
                // thrown BusinessException never reaches the success branch.
                AppManager2.getInstance().addDeviceKey(encryptInfo, devicePassword, safetyCode, TIMEOUT);
                getHander().obtainMessage(1).sendToTarget();
            }
        });
    }

    @Override
    public void relateDevice(final DeviceRelateEncryptInfo encryptInfo, final String userName, final String password) {
        request(new BaseRxOnSubscribe(resultHandler()) {
            @Override
            public void doTask() throws BusinessException {
                AppManager2.getInstance().relateDevice(encryptInfo, userName, password, TIMEOUT);
                getHander().obtainMessage(1).sendToTarget();
            }
        });
    }

    private void request(BaseRxOnSubscribe task) {
        // With no view, nothing is shown and the task never starts, so the request is dropped
        // without any callback.
        if (mView == null || mView.get() == null) {
            return;
        }
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        rxThread.createThread(task);
    }

    private LCBusinessHandler resultHandler() {
        // Each request gets its own handler, so results of overlapping requests do not share
        // state.
        return new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                // If the view is gone by the time the result arrives, the result is dropped, and
                // there is no dialog left to hide.
                if (mView == null || mView.get() == null) {
                    return;
                }
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    mView.get().onRelateSuccess();
                } else {
                    mView.get().onConnectFailed();
                }
            }
        };
    }
}
