/*
 * Drives the card-user screen: each public method asks ArcCardModel for one remote read or write,
 * subscribes to the resulting stream through RxManager.transformer(), and turns the emitted value
 * or error into calls on ArcCardUserView. Every subscription is registered through
 * addSubscription. The methods share no state and need no call order, and each reports to the view
 * only through its own subscriber callbacks. Every error handler in this class turns the numeric
 * code into text with UniBusinessErrorTip and calls hideArcUser.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.widget.Toast;

import app.contract.ArcCardUserView;
import com.ralrevel.add_device.StringResourceIds;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcCardModel;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.arc.ArcCardBean;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.multiple.abs.AbstractPresenter;
import com.mm.android.mobilecommon.rxjava.BaseSubscriber;
import com.mm.android.mobilecommon.rxjava.RxManager;

import java.util.List;

public class ArcCardPresenter extends AbstractPresenter<ArcCardUserView, ArcCardModel> {

    /** 加载卡用户 */
    public void loadCardUsers(DeviceEntity device) {
        // A null list hides the user section, while any non-null list, even an empty one, goes to
        // showArcUsers, so the view decides how an empty list looks.
        addSubscription(getModel().getCardUsers(device)
                .compose(RxManager.transformer())
                .subscribe(new BaseSubscriber<List<ArcUserBean>>(){

                    @Override
                    public void onNext(List<ArcUserBean> arcUsers) {
                        if (arcUsers != null) {
                            getView().showArcUsers(arcUsers);
                        } else {
                            getView().hideArcUser();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // The toast text is built from the numeric code and the view's context
                        // alone; the message argument is not used.
                        getView().showToastInfo(UniBusinessErrorTip.getErrorTip(code, getView().getContextInfo()), Toast.LENGTH_SHORT);
                        getView().hideArcUser();
                    }

                }));
    }

    /** 加载卡号 */
    public void loadCardNumbers(DeviceEntity device, String updateType) {
        // updateType is handed to the model unchanged, and the emitted names list goes straight to
        // showArcUserNames with no null check.
        addSubscription(getModel().getCardNumbers(device, updateType)
                .compose(RxManager.transformer())
                .subscribe(new BaseSubscriber<List<String>>(){
                    // Left empty, so nothing is shown on the view when this load starts.
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onNext(List<String> arcUserNumbers) {
                        getView().showArcUserNames(arcUserNumbers);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Here the user section is hidden before the toast is shown, the reverse
                        // of the order in loadCardUsers.
                        getView().hideArcUser();
                        getView().showToastInfo(UniBusinessErrorTip.getErrorTip(code, getView().getContextInfo()), Toast.LENGTH_SHORT);
                    }
                }));
    }

    /** 更新卡用户 */
    public void updateCardUser(String sceneId, String partId, String deviceId, ArcUserBean arcUserBean) {
        // A true result switches the view to its empty-user state rather than reloading the list;
        // false hides the section with no toast.
        addSubscription(getModel().updateCardUser(sceneId, partId, deviceId, arcUserBean)
                .compose(RxManager.transformer())
                .subscribe(new BaseSubscriber<Boolean>(){
                    @Override
                    public void onNext(Boolean succeed) {
                        if (succeed) {
                            getView().showArcUserEmpty();
                        } else {
                            getView().hideArcUser();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        getView().showToastInfo(UniBusinessErrorTip.getErrorTip(code, getView().getContextInfo()), Toast.LENGTH_SHORT);
                        getView().hideArcUser();
                    }
                }));
    }

    /** 移除卡用户 */
    public void removeCardUser(String sceneId, String partId, String deviceId, ArcUserBean arcUserBean) {
        // Success asks the view to refresh its user list; a false or null result hides the section
        // and shows the generic operate-fail string.
        addSubscription(getModel().removeCardUser(sceneId, partId, deviceId, arcUserBean)
                .compose(RxManager.transformer())
                .subscribe(new BaseSubscriber<Boolean>(){
                    @Override
                    public void onNext(Boolean succeed) {
                        // The null check comes before the Boolean is unboxed, so a null emission
                        // takes the failure branch instead of throwing.
                        if (succeed != null && succeed) {
                            getView().refreshArcUser();
                        } else {
                            getView().hideArcUser();
                            getView().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail, Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        getView().hideArcUser();
                        getView().showToastInfo(UniBusinessErrorTip.getErrorTip(code, getView().getContextInfo()), Toast.LENGTH_SHORT);
                    }
                }));
    }

    /** 加载卡片列表 */
    public void loadArcCards(String sceneId, String partId, String deviceId) {
        // The emitted card list is passed to showArcCards as it is, with no null handling.
        addSubscription(getModel().getArcCards(sceneId, partId, deviceId)
                .compose(RxManager.transformer())
                .subscribe(new BaseSubscriber<List<ArcCardBean>>(){
                    // Left empty, like the other no-op hooks in loadCardNumbers, so the start of
                    // the load changes nothing on the view.
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onNext(List<ArcCardBean> arcCards) {
                        getView().showArcCards(arcCards);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(int code, String message) {
                        getView().showToastInfo(UniBusinessErrorTip.getErrorTip(code, getView().getContextInfo()), Toast.LENGTH_SHORT);
                        getView().hideArcUser();
                    }
                }));
    }

    /** 更新卡用户的信息 */
    public void updateCardUserInfo(String sceneId, String partId, String deviceId, ArcCardBean.UserInfo userInfo) {
        // Takes the nested UserInfo of an ArcCardBean rather than a whole ArcUserBean. The failure
        // branch hides the section and shows the operate-fail string, as in removeCardUser.
        addSubscription(getModel().updateCardUserInfo(sceneId, partId, deviceId, userInfo)
                .compose(RxManager.transformer())
                .subscribe(new BaseSubscriber<Boolean>(){
                    @Override
                    public void onNext(Boolean succeed) {
                        if (succeed != null && succeed) {
                            getView().showArcUserEmpty();
                        } else {
                            getView().hideArcUser();
                            getView().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail, Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        getView().hideArcUser();
                        getView().showToastInfo(UniBusinessErrorTip.getErrorTip(code, getView().getContextInfo()), Toast.LENGTH_SHORT);
                    }
                }));
    }

    /** 添加卡用户 */
    public void addCardUsers(DeviceEntity device, String partName, String partId, String account, List<String> cardIds, List<Integer> orderNum) {
        // cardIds and orderNum go to the model as two separate lists together with the device,
        // part and account. Success refreshes the user list, as in removeCardUser.
        addSubscription(getModel().addCardUsers(device, partName, partId, account, cardIds, orderNum)
                .compose(RxManager.transformer())
                .subscribe(new BaseSubscriber<Boolean>(){
                    @Override
                    public void onNext(Boolean succeed) {
                        if (succeed) {
                            getView().refreshArcUser();
                        } else {
                            getView().hideArcUser();
                            getView().showToastInfo(StringResourceIds.mobile_common_bec_operate_fail, Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        getView().hideArcUser();
                        getView().showToastInfo(UniBusinessErrorTip.getErrorTip(code, getView().getContextInfo()), Toast.LENGTH_SHORT);
                    }
                }));
    }

}
