/*
 * Presenter for an ArcFacMatchView that lists the parts paired under an extension (extId) and
 * binds or updates single parts through ArcPartPairedDeviceModel. Each method subscribes to a
 * model Observable composed with RxManager.transformer() and registers the subscription with
 * addSubscription. A Boolean result chooses between a success callback that carries partId and a
 * generic failure toast. Request errors are translated by UniBusinessErrorTip.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import app.contract.ArcFacMatchView;
import com.ralrevel.add_device.StringResourceIds;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcPartPairedDeviceModel;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.multiple.abs.AbstractPresenter;
import com.mm.android.mobilecommon.rxjava.BaseSubscriber;
import com.mm.android.mobilecommon.rxjava.RxManager;

import java.util.List;

public class ArcPartPairedDevicePresenter extends AbstractPresenter<ArcFacMatchView, ArcPartPairedDeviceModel> {

    /**
     * partId is final so the subscriber can pass it to showBindSuccess once the model returns
     * true.
     */
    public void bindDevice(String deviceId, String channelId, String extId, final String partId) {

        addSubscription(getModel().bindDevice(deviceId, channelId, extId, partId).compose(RxManager.<Boolean>transformer()).subscribe(new BaseSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean value) {
                if (value) {
                    getView().disableRelay(partId);
                }else {
                    getView().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                }
            }

            @Override
            public void onError(int code, String errMsg) {
                getView().showToastInfo(UniBusinessErrorTip.getErrorTip(code, getView().getContextInfo()), 0);
            }
        }));
    }

    /**
     * Unlike the write calls, this one ties the progress dialog to the subscriber's lifecycle: it
     * is shown in onStart and hidden in onCompleted.
     */
    public void loadPairedParts(String deviceId, String channelId, String extId) {

        addSubscription(getModel().getPairedParts(deviceId, channelId, extId).compose(RxManager.<List<ArcPartInfo>>transformer()).subscribe(new BaseSubscriber<List<ArcPartInfo>>() {
            @Override
            public void onStart() {
                getView().showProgressDialog(StringResourceIds.common_msg_wait, false);
            }

            @Override
            public void onCompleted() {
                getView().hideProgressDialog();
            }

            @Override
            public void onNext(List<ArcPartInfo> partInfos) {
                // The list is handed to the view as received; no null or empty check happens here.
                getView().showPartList(partInfos);
            }

            @Override
            public void onError(int code, String errMsg) {
                // An Rx stream ends with either completion or an error, never both, so the dialog
                // is also hidden here; without this it would stay open after a failure.
                getView().hideProgressDialog();
                getView().showToastInfo(UniBusinessErrorTip.getErrorTip(code, getView().getContextInfo()), 0);
            }
        }));
    }

    /**
     * partMode is sent to the model but not passed to the view; only partId comes back, through
     * showUpdateSuccess.
     */
    public void updatePairedPart(String deviceId, String channelId, String extId, final String partId, final int partMode) {

        addSubscription(getModel().updatePairedPart(deviceId, channelId, extId, partId, partMode).compose(
                RxManager.<Boolean>transformer()).subscribe(new BaseSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean value) {
                if (value) {
                    getView().enableRelay(partId);
                }else {
                    getView().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                }
            }

            @Override
            public void onError(int code, String errMsg) {
                getView().showToastInfo(UniBusinessErrorTip.getErrorTip(code, getView().getContextInfo()), 0);
            }
        }));
    }
}
