/*
 * Requests encoded data for a user on a background thread. After a waiting dialog is shown, doTask
 * sends the session id, username, encrypted password and identify code to the cloud service. A
 * non-empty answer is Base64-decoded and sent as message 1; an empty or null answer is sent as
 * message 2. handleBusiness hides the dialog and shows either the decoded text or the query
 * failure.
 */
package com.mm.android.base.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.Base64Decoder;
import com.mm.android.mobilecommon.utils.StringUtils;

import contract.EncodedDataContract;
import contract.EncodedDataView;
import session.AppManager;
import com.ralrevel.add_device.StringResourceIds;

public class EncodedDataPresenter<T extends EncodedDataView> extends BasePresenter<T> implements EncodedDataContract {
    private Context context;

    public EncodedDataPresenter(Context context, T view) {
        super(view);
        this.context = context;
    }

    @Override
    public void queryEncodedData(final String username, final String encryptPwdStr,
                                 final String identifyCode) {
        if (null == mView || null == mView.get()) {
            return;
        }

        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        final Handler messageHandler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message message) {
                if (null == mView || null == mView.get()) {
                    return;
                }
                mView.get().hideProgressDialog();
                if (message.what == 1) {
                    // obj holds the text already decoded in doTask, so the view receives plain
                    // decoded content.
                    mView.get().showContent((String) message.obj);
                } else {
                    mView.get().showErrorView();
                }
            }
        };

        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(messageHandler) {
            @Override
            public void doTask() throws BusinessException {
                if (messageHandler == null) {
                    return;
                }

                // The session id is read when the task runs, not when queryEncodedData is called.
                String sessionId = AppManager.getAccountProvider().getSessionId();
                String token = AppManager.getCloudService().requestEncodedData(
                        sessionId, username, encryptPwdStr, identifyCode, 15000);

                // the server answers Base64-encoded text; 2 signals an empty answer
                if (StringUtils.notNullNorEmpty(token)) {
                    // Decoding happens on the background thread, so the handler only delivers the
                    // finished string.
                    messageHandler.obtainMessage(1, Base64Decoder.decode(token)).sendToTarget();
                } else {
                    messageHandler.obtainMessage(2).sendToTarget();
                }
            }
        };
        new RxThread().createThread(baseRxOnSubscribe);
    }
}
