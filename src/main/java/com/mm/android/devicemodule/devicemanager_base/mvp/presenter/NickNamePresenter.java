/*
 * Changes the account nickname through AppManager2 and reports the outcome to a refreshable view.
 * The wait dialog shown before the call is hidden in the reply handler for every outcome. what 1
 * means success: the view refreshes, a success toast appears and a
 * "device_modify_nick_name_success" event is sent. Any other code is shown as an error.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.os.Message;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import app.contract.RefreshView;
import app.contract.TextInputPresenter;
import com.ralrevel.add_device.StringResourceIds;
import session.AppManager2;

public class NickNamePresenter<T extends RefreshView> extends BasePresenter<T> implements TextInputPresenter {
    /**
     * Used only to build the error text for failed replies.
     */
    private Context context;

    public NickNamePresenter(T refreshView, Context context) {
        super(refreshView);
        this.context = context;
    }

    @Override
    public void setInputText(String nickName) {
        this.mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        AppManager2.getInstance().modifyNickName(nickName, new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();

                if (msg.what == 1) {
                    mView.get().refreshView();
                    mView.get().showToastInfo(StringResourceIds.user_account_info_update_success);
                    new DeviceManagerCommonEvent("device_modify_nick_name_success").notifyEvent();
                } else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException)msg.obj,context, new int[0]),0);
                }
            }
        });
    }
}
