/*
 * Turns a part's emergency setting on or off through ArcPartEmergencyModel and shows the outcome
 * on a CountView. Both calls send the same part identity plus an int value, and on a true result
 * they pass that same value back to the view: enabling sets it as the maximum count, and disabling
 * sets it as the current count. False shows the operate-fail toast, and an error shows the tip for
 * its code.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.widget.Toast;

import app.contract.CountView;
import com.ralrevel.add_device.StringResourceIds;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcPartEmergencyModel;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.multiple.abs.AbstractPresenter;
import com.mm.android.mobilecommon.rxjava.BaseSubscriber;
import com.mm.android.mobilecommon.rxjava.RxManager;

public class ArcPartEmergencyPresenter extends AbstractPresenter<CountView, ArcPartEmergencyModel> {

    /** 开启紧急设置 */
    public void enableEmergency(String sceneId, String partId, String partName, String partNum, int value) {
        // value is captured by the anonymous subscriber, which Java allows because the parameter
        // is never reassigned. For example, enableEmergency(..., 5) calls showCountMax(5) once the
        // model emits true.
        addSubscription(getModel().enableEmergency(sceneId, partId, partName, partNum, value)
                .compose(RxManager.transformer())
                .subscribe(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if (result) {
                            getView().showCountMax(value);
                        } else {
                            getView().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        getView().showToastInfo(UniBusinessErrorTip.getErrorTip(code, getView().getContextInfo()), Toast.LENGTH_SHORT);
                    }
                }));
    }

    /** 关闭紧急设置 */
    public void disableEmergency(String sceneId, String partId, String partName, String partNum, int value) {
        addSubscription(getModel().disableEmergency(sceneId, partId, partName, partNum, value)
                .compose(RxManager.transformer())
                .subscribe(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if (result) {
                            // The disable path passes value back as the current count, not the
                            // maximum, so the two counters on the view are set by different calls.
                            getView().showCountCurrent(value);
                        } else {
                            getView().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        getView().showToastInfo(UniBusinessErrorTip.getErrorTip(code, getView().getContextInfo()), Toast.LENGTH_SHORT);
                    }
                }));
    }

}
