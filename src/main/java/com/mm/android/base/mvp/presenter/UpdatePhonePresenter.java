/*
 * Sends a phone number update on a background thread. The config is serialized to JSON and passed
 * to the cloud service, and message 1 then tells the handler to report success. handleBusiness
 * hides the waiting dialog. It then calls onUpdatePhoneSuccess with the config and phone captured
 * at call time, or onUpdatePhoneFailed for any other message.
 */
package com.mm.android.base.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.config.UpdatePhoneConfig;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.JsonUtil;

import contract.UpdatePhoneContract;
import contract.UpdatePhoneView;
import session.AppManager;
import com.ralrevel.add_device.StringResourceIds;

public class UpdatePhonePresenter<T extends UpdatePhoneView> extends BasePresenter<T> implements UpdatePhoneContract {
    private Context context;

    public UpdatePhonePresenter(Context context, T view) {
        super(view);
        this.context = context;
    }

    @Override
    public void updatePhone(final UpdatePhoneConfig config, final String phone) {
        if (null == mView || null == mView.get()) {
            return;
        }
        // The dialog is shown before the request starts, and only handleBusiness hides it.
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        Handler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message message) {
                if (null == mView || null == mView.get()) {
                    return;
                }
                mView.get().hideProgressDialog();
                if (message.what == 1) {
                    mView.get().onUpdatePhoneSuccess(config, phone);
                } else {
                    mView.get().onUpdatePhoneFailed();
                }
            }
        };
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                if (handler == null) {
                    return;
                }
                // Only the JSON form of config is sent; phone is simply handed back to the view on
                // success.
                AppManager.getCloudService().updatePhone(JsonUtil.toJson(config), 15000);
                // Reached only when updatePhone returns without throwing, so message 1 means the
                // call completed.
                handler.obtainMessage(1).sendToTarget();
            }
        };
        new RxThread().createThread(baseRxOnSubscribe);
    }
}
