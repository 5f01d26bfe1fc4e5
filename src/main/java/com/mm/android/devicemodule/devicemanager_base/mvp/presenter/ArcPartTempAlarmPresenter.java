/*
 * Presenter for an ActionView that saves a part's temperature alarm settings, carried in
 * ArcPartInfo, through ArcPartTempAlarmModel. The Boolean reply decides between showActionResult
 * and a generic failure toast. Request errors become a message through UniBusinessErrorTip, and no
 * progress dialog is shown.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import app.contract.ActionView;
import com.ralrevel.add_device.StringResourceIds;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcPartTempAlarmModel;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.multiple.abs.AbstractPresenter;
import com.mm.android.mobilecommon.rxjava.BaseSubscriber;
import com.mm.android.mobilecommon.rxjava.RxManager;

public class ArcPartTempAlarmPresenter extends AbstractPresenter<ActionView, ArcPartTempAlarmModel> {

    /**
     * The subscription is registered with addSubscription; the view is told only the outcome, not
     * given the saved values back.
     */
    public void setTempAlarm(String deviceId, String channelId, String extId, String partId, ArcPartInfo partInfo) {

        addSubscription(getModel().setTempAlarm(deviceId, channelId, extId, partId, partInfo).compose(RxManager.<Boolean>transformer()).subscribe(new BaseSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean value) {
                if (value) {
                    getView().showActionResult();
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
