/*
 * Presenter for a LoadingView that saves a part's Wi-Fi settings, carried in ArcPartInfo, through
 * ArcPartWifiSettingModel. A true reply calls showLoading, a false one shows the generic
 * operate-fail toast, and errors are mapped to text by UniBusinessErrorTip.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import app.contract.LoadingView;
import com.ralrevel.add_device.StringResourceIds;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcPartWifiSettingModel;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.multiple.abs.AbstractPresenter;
import com.mm.android.mobilecommon.rxjava.BaseSubscriber;
import com.mm.android.mobilecommon.rxjava.RxManager;

public class ArcPartWifiSettingPresenter extends AbstractPresenter<LoadingView, ArcPartWifiSettingModel> {

    public void saveWifiSetting(String deviceId, String channelId, String extId, String partId, ArcPartInfo partInfo) {

        addSubscription(getModel().saveWifiSetting(deviceId, channelId, extId, partId, partInfo).compose(RxManager.<Boolean>transformer()).subscribe(new BaseSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean value) {
                // Success starts the view's loading state instead of ending it; nothing in this
                // presenter calls a matching hide, so ending that state is left to the view.
                if (value) {
                    getView().showLoading();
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
