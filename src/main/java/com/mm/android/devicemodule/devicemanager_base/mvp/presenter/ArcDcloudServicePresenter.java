/*
 * Loads and saves a device's dcloud service configuration as plain strings through
 * ArcDcloudServiceModel and shows the result on a MessageView. The fetch opens a wait dialog in
 * onStart and closes it in onCompleted. The save reports only through toasts and a follow-up
 * message dialog. The two calls share no state and can run in either order.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.widget.Toast;

import app.contract.MessageView;
import com.ralrevel.add_device.StringResourceIds;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcDcloudServiceModel;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.multiple.abs.AbstractPresenter;
import com.mm.android.mobilecommon.rxjava.BaseSubscriber;
import com.mm.android.mobilecommon.rxjava.RxManager;

public class ArcDcloudServicePresenter extends AbstractPresenter<MessageView, ArcDcloudServiceModel> {

    /** 加载 dcloud 云服务信息 */
    public void fetchDcloudServiceInfo(String deviceId) {
        // The fetched text is shown unchanged with showMessageText; on success, the dialog opened
        // in onStart is closed by onCompleted.
        addSubscription(getModel().getDcloudServiceInfo(deviceId)
                .compose(RxManager.transformer())
                .subscribe(new BaseSubscriber<String>(){
                    @Override
                    public void onStart() {
                        getView().showProgressDialog(StringResourceIds.common_msg_wait, false);
                    }

                    @Override
                    public void onNext(String dCloudServiceInfo) {
                        getView().showMessageText(dCloudServiceInfo);
                    }

                    @Override
                    public void onCompleted() {
                        getView().hideProgressDialog();
                    }

                    @Override
                    public void onError(int code, String message) {
                        getView().hideProgressDialog();
                        getView().showToastInfo(UniBusinessErrorTip.getErrorTip(code, getView().getContextInfo()), Toast.LENGTH_SHORT);
                    }
                }));
    }

    /** 保存 dcloud 云服务信息 */
    public void saveDcloudServiceConfig(String deviceId, String dCloudServiceConfig) {
        // The config string goes to the model unchanged. A false result shows the save-failed
        // string, and an error shows the tip for its code.
        addSubscription(getModel().saveDcloudServiceConfig(deviceId, dCloudServiceConfig)
                .compose(RxManager.transformer())
                .subscribe(new BaseSubscriber<Boolean>(){
                    @Override
                    public void onNext(Boolean succeed) {
                        if (succeed) {
                            // On success the toast gets 20 * 1000 = 20000 as its duration argument
                            // instead of a Toast length constant, and showMessageDialog follows
                            // it.
                            getView().showToastInfo(StringResourceIds.common_msg_save_cfg_success, 20*1000);
                            getView().showMessageDialog();
                        } else {
                            getView().showToastInfo(StringResourceIds.common_msg_save_cfg_failed, Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        getView().showToastInfo(UniBusinessErrorTip.getErrorTip(code, getView().getContextInfo()), Toast.LENGTH_SHORT);
                    }
                }));
    }

}
