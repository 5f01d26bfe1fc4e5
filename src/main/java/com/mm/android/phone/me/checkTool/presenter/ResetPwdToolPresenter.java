/*
 * Hands the text scanned from a device's reset QR code to the cloud off the main thread and tells
 * the view the outcome: the device code to show, no code (the device is bound to no platform),
 * an unreadable scan, or a failed request. The wait dialog is up while the request runs.
 */
package com.mm.android.phone.me.checkTool.presenter;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import com.ralrevel.add_device.StringResourceIds;
import contract.ResetPwdContract;
import contract.ResetPwdToolView;
import session.AppManager2;

public class ResetPwdToolPresenter<T extends ResetPwdToolView> extends BasePresenter<T> implements ResetPwdContract {

    private static final int TIMEOUT = 15000;

    private final Context context;
    private final RxThread rxThread;

    public ResetPwdToolPresenter(T view, Context context) {
        super(view);
        this.context = context;
        rxThread = new RxThread();
    }

    @Override
    public void handleResetPwdQrResult(final String result) {
        if (mView == null || mView.get() == null) {
            return;
        }
        if (TextUtils.isEmpty(result)) {
            mView.get().onQrDecodeFailed();
            return;
        }
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        final LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                if (mView == null || mView.get() == null) {
                    return;
                }
                mView.get().hideProgressDialog();
                if (msg.what != 1) {
                    mView.get().onScanConnectFailed();
                } else if (TextUtils.isEmpty((String) msg.obj)) {
                    mView.get().onPlatformUnbound();
                } else {
                    mView.get().onDeviceCodeReceived((String) msg.obj);
                }
            }
        };
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                String code = AppManager2.getInstance().requestResetCode(result, TIMEOUT);
                handler.obtainMessage(1, code).sendToTarget();
            }
        });
    }
}
