/*
 * Model of ArcCardPresenter: the users of an alarm hub and the cards bound to them. Each call is a
 * cold Observable that runs the blocking cloud or device request when subscribed; the presenter
 * moves it off the main thread with RxManager.transformer().
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import com.mm.android.mobilecommon.entity.arc.ArcCardBean;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

import java.util.List;

import rx.Observable;
import session.AppManager2;

/**
 * Wraps each hub card request in Observable.fromCallable, so nothing runs until subscription and
 * each new subscriber repeats the request. The call's return value is emitted once and the stream
 * completes; an exception the call throws becomes onError. The requests are split between the
 * device cloud API and the device service.
 */
public class ArcCardModel {

    /**
     * Milliseconds each wrapped request may take; all seven calls share it.
     */
    private static final int TIMEOUT = 15000;

    public Observable<List<ArcUserBean>> getCardUsers(DeviceEntity device) {
        return Observable.fromCallable(() -> AppManager2.getDeviceCloudApi().listArcUsers(device, TIMEOUT));
    }

    public Observable<List<String>> getCardNumbers(DeviceEntity device, String updateType) {
        // Goes through the device service, as removeCardUser and addCardUsers do; updateType is
        // passed on unchanged.
        return Observable.fromCallable(() -> AppManager2.getDeviceService().getArcCardNumbers(device, updateType, TIMEOUT));
    }

    public Observable<Boolean> updateCardUser(String sceneId, String partId, String deviceId, ArcUserBean arcUserBean) {
        return Observable.fromCallable(() -> AppManager2.getDeviceCloudApi().setArcUser(sceneId, partId, deviceId, arcUserBean, TIMEOUT));
    }

    public Observable<Boolean> removeCardUser(String sceneId, String partId, String deviceId, ArcUserBean arcUserBean) {
        return Observable.fromCallable(() -> AppManager2.getDeviceService().removeArcCardUser(sceneId, partId, deviceId, arcUserBean, TIMEOUT));
    }

    public Observable<List<ArcCardBean>> getArcCards(String sceneId, String partId, String deviceId) {
        // Cards are listed by scene, part and device ids, not by the DeviceEntity that
        // getCardUsers takes.
        return Observable.fromCallable(() -> AppManager2.getDeviceCloudApi().listArcCards(sceneId, partId, deviceId, TIMEOUT));
    }

    public Observable<Boolean> updateCardUserInfo(String sceneId, String partId, String deviceId, ArcCardBean.UserInfo userInfo) {
        return Observable.fromCallable(() -> AppManager2.getDeviceCloudApi().setCardUserInfo(sceneId, partId, deviceId, userInfo, TIMEOUT));
    }

    public Observable<Boolean> addCardUsers(DeviceEntity device, String partName, String partId, String account, List<String> cardIds, List<Integer> orderNum) {
        // The cardIds and orderNum lists are handed to the service as given.
        return Observable.fromCallable(() -> AppManager2.getDeviceService().addArcCardUsers(device, partName, partId, account, cardIds, orderNum, TIMEOUT));
    }
}
