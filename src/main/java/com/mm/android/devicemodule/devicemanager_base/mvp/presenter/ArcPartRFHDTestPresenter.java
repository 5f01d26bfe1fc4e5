/*
 * Presenter for a DeviceDetailView that runs an RF test on a part. It starts and verifies the test
 * through ArcPartRFHDTestModel.setRfhdTestState and reads a Wi-Fi connection result for signal
 * display. startRfhdTest and verifyRfhdTest send the same request and differ only in the integer
 * state they pass (0 and 1) and in how the view reacts to the Boolean answer. Both open the
 * progress dialog before subscribing and close it in onNext or onError, while testRfConnection
 * opens none.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import app.contract.DeviceDetailView;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcPartRFHDTestModel;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ArcWifiConnectResult;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.multiple.abs.AbstractPresenter;
import com.mm.android.mobilecommon.rxjava.BaseSubscriber;
import com.mm.android.mobilecommon.rxjava.RxManager;

public class ArcPartRFHDTestPresenter extends AbstractPresenter<DeviceDetailView, ArcPartRFHDTestModel> {

    /**
     * Sends state 0. On true the view gets showEmpty; on false only the dialog is closed, with no
     * toast or other callback.
     */
    public void startRfhdTest(String deviceId, String channelId, String extId, String partId, ArcPartInfo partInfo) {
        if (getView() != null) {
            getView().showProgressDialog();
        }
        addSubscription(getModel().setRfhdTestState(deviceId, channelId, extId, partId, 0, partInfo).compose(RxManager.<Boolean>transformer()).subscribe(new BaseSubscriber<Boolean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(Boolean value) {
                if (getView() != null) {
                    getView().hideProgressDialog();
                }
                if (value) {
                    getView().showEmpty();
                }
            }

            @Override
            public void onError(int code, String errMsg) {
                if (getView() != null) {
                    getView().hideProgressDialog();
                }
                // After the error toast, showEmpty is called as well, so the view reaches the same
                // state on an error as on a true result.
                getView().showToastInfo(UniBusinessErrorTip.getErrorTip(code, getView().getContextInfo()), 0);
                getView().showEmpty();
            }
        }));
    }

    /**
     * Sends state 1 with the same arguments as startRfhdTest; here the Boolean selects showLoading
     * or hideLoading instead of a toast.
     */
    public void verifyRfhdTest(String deviceId, String channelId, String extId, String partId, ArcPartInfo partInfo) {
        if (getView() != null) {
            getView().showProgressDialog();
        }
        addSubscription(getModel().setRfhdTestState(deviceId, channelId, extId, partId, 1, partInfo).compose(RxManager.<Boolean>transformer()).subscribe(new BaseSubscriber<Boolean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(Boolean value) {
                if (getView() != null) {
                    getView().hideProgressDialog();
                }
                if (value) {
                    getView().showLoading();
                } else {
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(int code, String errMsg) {
                if (getView() != null) {
                    getView().hideProgressDialog();
                }
                getView().showToastInfo(UniBusinessErrorTip.getErrorTip(code, getView().getContextInfo()), 0);
            }
        }));
    }

    /**
     * Takes a DeviceEntity instead of a deviceId; each ArcWifiConnectResult that arrives passes
     * its state and signalStrengthLevel straight to showProgress.
     */
    public void testRfConnection(DeviceEntity deviceEntity, String channelId, ArcPartInfo partInfo) {
        addSubscription(getModel().getWifiConnectResult(deviceEntity, channelId, partInfo).compose(RxManager.<ArcWifiConnectResult>transformer()).subscribe(new BaseSubscriber<ArcWifiConnectResult>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ArcWifiConnectResult arcWifiConnectResult) {
                getView().showProgress(arcWifiConnectResult.state, arcWifiConnectResult.signalStrengthLevel);
            }

            @Override
            public void onError(int code, String errMsg) {
                getView().showToastInfo(UniBusinessErrorTip.getErrorTip(code, getView().getContextInfo()), 0);
            }
        }));
    }

}
