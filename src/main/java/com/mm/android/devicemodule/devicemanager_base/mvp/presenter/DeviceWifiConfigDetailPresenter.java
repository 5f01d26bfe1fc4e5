/*
 * Fetches a device's network details through DeviceWifiConfigDetailModel and shows them in a
 * DeviceNetworkView, with a progress dialog up while the request runs.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import com.mm.android.devicemodule.devicemanager_base.mvp.model.DeviceWifiConfigDetailModel;
import com.mm.android.mobilecommon.entity.DeviceNetworkInfo;
import com.mm.android.mobilecommon.multiple.abs.AbstractPresenter;
import com.mm.android.mobilecommon.rxjava.BaseSubscriber;
import com.mm.android.mobilecommon.rxjava.RxManager;

import app.contract.DeviceNetworkView;
import com.ralrevel.add_device.StringResourceIds;

public class DeviceWifiConfigDetailPresenter extends AbstractPresenter<DeviceNetworkView, DeviceWifiConfigDetailModel> {

    public void loadNetworkInfo(String deviceSn, boolean isProgressDialongCanCancel) {
        // The dialog is shown before the request starts and hidden first thing in both onNext and
        // onError, so it closes on a result or a failure. The isProgressDialongCanCancel flag is
        // only forwarded to the model; this presenter does not apply it to the dialog.
        getView().showProgressDialog();
        addSubscription(getModel().loadNetworkInfo(deviceSn, isProgressDialongCanCancel)
                .compose(RxManager.transformer())
                .subscribe(new BaseSubscriber<DeviceNetworkInfo>() {
                    @Override
                    public void onNext(DeviceNetworkInfo deviceNetworkInfo) {
                        getView().hideProgressDialog();
                        // A null info counts as a failure and shows the operation-failed toast,
                        // just as onError does.
                        if (deviceNetworkInfo != null) {
                            getView().showNetworkInfo(deviceNetworkInfo);
                        } else {
                            getView().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        getView().hideProgressDialog();
                        getView().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                    }
                }));
    }
}
