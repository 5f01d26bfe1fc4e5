/*
 * Model of ArcPartKeyboardLockPresenter: reads and writes the CMS settings of an alarm hub part
 * (deviceId / channelId / partId) and its single keyboard settings. Each call is a cold Observable
 * that runs the blocking device request when subscribed; the presenter moves it off the main
 * thread with RxManager.transformer().
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import com.mm.android.mobilecommon.entity.arc.ButtonElement;
import com.mm.android.mobilecommon.entity.arc.CMSInfo;

import java.util.List;

import rx.Observable;
import session.AppManager2;

/**
 * Keeps no state: each method only wraps one request in Observable.fromCallable, so nothing is
 * sent until subscription, every new subscription sends the request again, and an exception from
 * the call reaches the subscriber through onError.
 */
public class ArcPartKeyboardLockModel {

    /**
     * The same value is passed as the timeout argument of every request in this class.
     */
    private static final int TIMEOUT = 15000;

    public Observable<CMSInfo> getCmsInfo(String deviceId, String channelId, String partId) {
        // Reads through the device cloud API, not the device service, and emits the CMSInfo that
        // call returns.
        return Observable.fromCallable(() -> AppManager2.getDeviceCloudApi().getCmsInfo(deviceId, channelId, partId, TIMEOUT));
    }

    /**
     * Sends a whole CMSInfo object, so edit the one read by getCmsInfo rather than building a
     * partial one.
     */
    public Observable<Boolean> setCmsInfo(String deviceId, String channelId, String partId, CMSInfo cmsInfo) {
        return Observable.fromCallable(() -> AppManager2.getDeviceCloudApi().setCmsInfo(deviceId, channelId, partId, cmsInfo, TIMEOUT));
    }

    /**
     * setPartConfig is shared by several setters; the key string ("Buttons" here) picks the
     * setting the value is written to, so each key must stay spelled exactly as it is.
     */
    public Observable<Boolean> setButtons(String deviceId, String channelId, String partId, String id, List<ButtonElement> buttonElements) {
        return Observable.fromCallable(() -> AppManager2.getDeviceService().setPartConfig(deviceId, channelId, partId, id, "Buttons", buttonElements, TIMEOUT));
    }

    public Observable<Boolean> setKeyboardLock(String deviceId, String channelId, String partId, String id, boolean enabled) {
        return Observable.fromCallable(() -> AppManager2.getDeviceService().setPartConfig(deviceId, channelId, partId, id, "KeyboardLock", enabled, TIMEOUT));
    }

    /**
     * Unlike the setPartConfig calls, this one takes index second, before channelId, partId and
     * id; keep that argument order when editing.
     */
    public Observable<Boolean> setLockMode(String deviceId, String channelId, String partId, String id, int index) {
        return Observable.fromCallable(() -> AppManager2.getDeviceCloudApi().setLockMode(deviceId, index, channelId, partId, id, TIMEOUT));
    }

    /**
     * The parameter named status is what is sent as the "LockTimeout" value.
     */
    public Observable<Boolean> setLockTimeout(String deviceId, String channelId, String partId, String id, int status) {
        return Observable.fromCallable(() -> AppManager2.getDeviceService().setPartConfig(deviceId, channelId, partId, id, "LockTimeout", status, TIMEOUT));
    }

    /**
     * Packs the schedule as one Object[] in the order hour, minute, enabled; for example 22, 30,
     * true becomes {22, 30, true}.
     */
    public Observable<Boolean> setLockSchedule(String deviceId, String channelId, String partId, String id, int hour, int minute, boolean enabled) {
        return Observable.fromCallable(() -> AppManager2.getDeviceService().setPartConfig(deviceId, channelId, partId, id, "LockSchedule", new Object[]{hour, minute, enabled}, TIMEOUT));
    }

    public Observable<Boolean> setLockDelay(String deviceId, String channelId, String partId, String id, int lockDelay) {
        return Observable.fromCallable(() -> AppManager2.getDeviceService().setPartConfig(deviceId, channelId, partId, id, "LockDelay", lockDelay, TIMEOUT));
    }
}
