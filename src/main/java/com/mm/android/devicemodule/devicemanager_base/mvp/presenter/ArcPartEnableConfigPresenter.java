/*
 * Saves a name for a part's enable configuration through ArcPartEnableConfigModel in one request
 * and reports to a NameView; the presenter keeps no state between calls.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.widget.Toast;

import app.contract.NameView;
import com.ralrevel.add_device.StringResourceIds;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcPartEnableConfigModel;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.multiple.abs.AbstractPresenter;
import com.mm.android.mobilecommon.rxjava.BaseSubscriber;
import com.mm.android.mobilecommon.rxjava.RxManager;

public class ArcPartEnableConfigPresenter extends AbstractPresenter<NameView, ArcPartEnableConfigModel> {

    /** 保存 */
    public void saveEnableConfig(String sceneId, String partId, String partName, String partNum, String name) {
        // On a true result, the saved name itself is handed to showNameError. False shows the
        // operate-fail toast, and an error shows the tip for its code.
        addSubscription(getModel().saveEnableConfig(sceneId, partId, partName, partNum, name)
                .compose(RxManager.transformer())
                .subscribe(new BaseSubscriber<Boolean>(){
                    @Override
                    public void onNext(Boolean result) {
                        if (result) {
                            // name is the same string sent to the model, captured from the method
                            // parameter, so the view receives exactly what was saved.
                            getView().showNameError(name);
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
