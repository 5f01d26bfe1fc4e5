/*
 * Sends add, modify and remove requests for a wireless part of a device to ArcPartSensorTypeModel
 * and reports each outcome to the attached GenericResultView. Every method follows the same path:
 * the model's Boolean stream is composed with RxManager.transformer(), subscribed with a
 * BaseSubscriber, and the subscription is handed to addSubscription. A true result calls success,
 * and false shows the shared operation-failed toast. An error code is turned into text by
 * UniBusinessErrorTip using the view's context. The view is fetched with getView() inside each
 * callback, when the result arrives.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcPartSensorTypeModel;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.multiple.abs.AbstractPresenter;
import com.mm.android.mobilecommon.rxjava.BaseSubscriber;
import com.mm.android.mobilecommon.rxjava.RxManager;

import com.ralrevel.add_device.StringResourceIds;
import app.contract.GenericResultView;

public class ArcPartWirelessPresenter extends AbstractPresenter<GenericResultView, ArcPartSensorTypeModel> {
    /**
     * On success the view receives the type argument, whereas modifyWirelessPart and
     * removeWirelessPart pass region to the same success callback.
     */
    public void addWirelessPart(String deviceSn, String partNum, String partPwd, String value, String type, String region) {
        addSubscription(getModel().addWirelessPart(deviceSn, partNum, partPwd, value, type, region).compose(RxManager.transformer())
                .subscribe(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            getView().success(type);
                        } else {
                            getView().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Only the numeric code chooses the tip that is shown, and the message
                        // string is ignored. The trailing 0 selects the two-argument showToastInfo
                        // overload.
                        getView().showToastInfo(UniBusinessErrorTip.getErrorTip(code, getView().getContextInfo()), 0);
                    }
                }));
    }

    public void modifyWirelessPart(String deviceSn, String partNum, String partPwd, String value, String region) {
        addSubscription(getModel().modifyWirelessPart(deviceSn, partNum, partPwd, value, region).compose(RxManager.transformer())
                .subscribe(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            getView().success(region);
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
     * Only region is read inside the callback: it is captured from this call and echoed back
     * through success on a true result.
     */
    public void removeWirelessPart(final String deviceSn, String partNum, String partPwd, String value, String region) {
        addSubscription(getModel().removeWirelessPart(deviceSn, partNum, partPwd, value, region).compose(RxManager.transformer())
                .subscribe(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            getView().success(region);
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
}
