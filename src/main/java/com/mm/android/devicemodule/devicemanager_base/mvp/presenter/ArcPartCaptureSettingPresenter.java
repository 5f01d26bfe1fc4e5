/*
 * Saves a part's capture settings through ArcPartCaptureSettingModel in one request and reports to
 * a SimpleActionView. A true result calls showActionDone, false shows the generic operate-fail
 * toast, and an error shows the tip for its code.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.widget.Toast;

import app.contract.SimpleActionView;
import com.ralrevel.add_device.StringResourceIds;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcPartCaptureSettingModel;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.multiple.abs.AbstractPresenter;
import com.mm.android.mobilecommon.rxjava.BaseSubscriber;
import com.mm.android.mobilecommon.rxjava.RxManager;

public class ArcPartCaptureSettingPresenter extends AbstractPresenter<SimpleActionView, ArcPartCaptureSettingModel> {

    /** 保存抓拍设置 */
    public void saveCaptureSetting(String sceneId, String partId, String partName, String partNum, ArcPartInfo arcPartInfo) {
        // The part's id, name, number and full ArcPartInfo are passed unchanged. The view is told
        // the action is done only after the model emits true.
        addSubscription(getModel().saveCaptureSetting(sceneId, partId, partName, partNum, arcPartInfo)
                .compose(RxManager.transformer())
                .subscribe(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean isSaved) {
                        if (isSaved) {
                            getView().showActionDone();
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
