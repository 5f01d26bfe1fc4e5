/*
 * Forwards NVR operations to DeviceManagerNvrModel and routes each Boolean result to the NvrView:
 * adding devices, updating NVR info and updating channel info. Each method composes the model's
 * stream with RxManager.transformer(), subscribes a BaseSubscriber and registers it through
 * addSubscription. A false result always shows the operation-failed toast from StringRes2. An
 * error code is translated by UniBusinessErrorTip with the view's context. Only the success branch
 * differs from method to method.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import com.mm.android.devicemodule.devicemanager_base.mvp.model.DeviceManagerNvrModel;
import com.mm.android.devicemodule.devicemanager_phone.bean.DeviceNvrInfo;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.DeviceNvrInfoBean;
import com.mm.android.mobilecommon.multiple.abs.AbstractPresenter;
import com.mm.android.mobilecommon.rxjava.BaseSubscriber;
import com.mm.android.mobilecommon.rxjava.RxManager;

import java.util.List;

import app.contract.NvrView;
import com.ralrevel.add_device.StringResourceIds;

public class DeviceManagerNvrPresenter extends AbstractPresenter<NvrView, DeviceManagerNvrModel> {

    /**
     * On success the view is redrawn from the same deviceNvrInfoBean list the caller passed in,
     * not from anything the model returns, so the view shows exactly the caller's list.
     */
    public void addNvrDevices(String deviceNetInfo, String uuid, String ip, List<DeviceNvrInfoBean> deviceNvrInfoBean) {
        addSubscription(getModel().addNvrDevices(deviceNetInfo, uuid, ip, deviceNvrInfoBean).compose(RxManager.transformer()).subscribe(new BaseSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    // The second argument of showNvrList is always null from this presenter.
                    getView().showNvrList(deviceNvrInfoBean, null);
                } else {
                    getView().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                }
            }

            @Override
            public void onError(int code, String message) {
                getView().showToastInfo(UniBusinessErrorTip.getErrorTip(code, getView().getContextInfo()), 0);
            }
        }));
    }

    /**
     * The true branch calls showNvrEmpty rather than refreshing a list. updateNvrChannelInfo ends
     * the same way, so both updates leave the view in the same state on success.
     */
    public void updateNvrInfo(String deviceNetInfo, String uuid, String nvrName, DeviceNvrInfo deviceNvrInfo) {
        addSubscription(getModel().updateNvrInfo(deviceNetInfo, uuid, nvrName, deviceNvrInfo).compose(RxManager.transformer()).subscribe(new BaseSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                if (!aBoolean) {
                    getView().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                } else {
                    getView().showNvrEmpty();
                }
            }

            @Override
            public void onError(int code, String message) {
                getView().showToastInfo(UniBusinessErrorTip.getErrorTip(code, getView().getContextInfo()), 0);
            }
        }));
    }

    /**
     * Differs from updateNvrInfo only in the extra channel argument handed to the model; the
     * result handling is identical.
     */
    public void updateNvrChannelInfo(String deviceNetInfo, String uuid, String nvrName, String channel, DeviceNvrInfo deviceNvrInfo) {
        addSubscription(getModel().updateNvrChannelInfo(deviceNetInfo, uuid, nvrName, channel, deviceNvrInfo).compose(RxManager.transformer()).subscribe(new BaseSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                if (!aBoolean) {
                    getView().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                } else {
                    getView().showNvrEmpty();
                }
            }

            @Override
            public void onError(int code, String message) {
                getView().showToastInfo(UniBusinessErrorTip.getErrorTip(code, getView().getContextInfo()), 0);
            }
        }));
    }
}
