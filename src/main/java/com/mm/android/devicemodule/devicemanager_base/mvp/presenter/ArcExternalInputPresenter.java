/*
 * Sends add, update, delete and state-change requests for a part's external input to
 * ArcExternalInputModel and reports the outcome on a ProgressView. All four methods handle the
 * result the same way: a single Boolean where true hides the progress indicator and false shows
 * the generic operate-fail toast, while an error shows the tip for its code. hideProgress is
 * called only on a true result. The presenter holds no state; each request is registered with
 * addSubscription and does not depend on the others.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.widget.Toast;

import androidx.annotation.NonNull;

import app.contract.ProgressView;
import com.ralrevel.add_device.StringResourceIds;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcExternalInputModel;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.arc.ArcExternalInputBean;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.multiple.abs.AbstractPresenter;
import com.mm.android.mobilecommon.rxjava.BaseSubscriber;
import com.mm.android.mobilecommon.rxjava.RxManager;

public class ArcExternalInputPresenter extends AbstractPresenter<ProgressView, ArcExternalInputModel> {

    /** 添加外部输入 */
    public void addExternalInput(@NonNull String sceneId,
                                 @NonNull String partId,
                                 @NonNull String partName,
                                 @NonNull String partNum,
                                 @NonNull ArcPartInfo arcPartInfo,
                                 ArcExternalInputBean externalInput) {
        // sceneId, the part fields, arcPartInfo and externalInput are passed through untouched;
        // externalInput is the only parameter not marked @NonNull.
        addSubscription(getModel().addExternalInput(sceneId, partId, partName, partNum, arcPartInfo, externalInput)
                .compose(RxManager.transformer())
                .subscribe(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if (result) {
                            getView().hideProgress();
                        } else {
                            // This showToastInfo overload takes only the string resource and no
                            // duration, unlike the error path, which passes Toast.LENGTH_SHORT.
                            getView().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        getView().showToastInfo(UniBusinessErrorTip.getErrorTip(code, getView().getContextInfo()), Toast.LENGTH_SHORT);
                    }
                }));
    }

    /** 修改外部输入 */
    public void updateExternalInput(String sceneId,
                                    String partId,
                                    String partName,
                                    String partNum,
                                    ArcExternalInputBean external,
                                    String oldCardName,
                                    boolean isNeedEffectByArcPart) {
        // Unlike add and delete, this method takes the previous card name and an
        // isNeedEffectByArcPart flag but no ArcPartInfo. None of its parameters carries @NonNull.
        addSubscription(getModel().updateExternalInput(sceneId, partId, partName, partNum, external, oldCardName, isNeedEffectByArcPart)
                .compose(RxManager.transformer())
                .subscribe(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if (result) {
                            getView().hideProgress();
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

    /** 删除外部输入 */
    public void deleteExternalInput(@NonNull String sceneId,
                                    @NonNull String partId,
                                    @NonNull String partName,
                                    @NonNull String partNum,
                                    @NonNull ArcPartInfo arcPartInfo
                                   ) {
        // Delete needs only the part identity and its ArcPartInfo, because no input bean is sent.
        addSubscription(getModel().deleteExternalInput(sceneId, partId, partName, partNum, arcPartInfo)
                .compose(RxManager.transformer())
                .subscribe(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if (result) {
                            getView().hideProgress();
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

    /** 提交外部输入状态 */
    public void updateExternalInputState(@NonNull String sceneId,
                                         @NonNull String externalInputId,
                                         @NonNull String externalName,
                                         @NonNull String externalNum,
                                         @NonNull ArcPartInfo arcPartInfo,
                                         ArcExternalInputBean queryExternal,
                                         boolean isNeedEffectByArcPart
    ) {
        // Here the second to fourth arguments are the external input's own id, name and number
        // rather than a part's. queryExternal alone carries no @NonNull, and isNeedEffectByArcPart
        // goes to the model as given.
        addSubscription(getModel().updateExternalInputState(sceneId, externalInputId, externalName, externalNum, arcPartInfo, queryExternal, isNeedEffectByArcPart)
                .compose(RxManager.transformer())
                .subscribe(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if (result) {
                            getView().hideProgress();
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
