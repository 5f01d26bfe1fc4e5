/*
 * Model of ArcPartEmergencyPresenter (the LED brightness page of a hub part): saves the part's LED
 * brightness level (ledBrightnessLevel of the hub's UpdateSmartDev) through the device service. A
 * cold Observable that runs the blocking request when subscribed.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import rx.Observable;
import session.AppManager2;

public class ArcPartEmergencyModel {

    private static final int TIMEOUT = 15000;

    public Observable<Boolean> enableEmergency(String deviceId, String devUser, String devPassword, String partId, int level) {
        return Observable.fromCallable(() -> AppManager2.getDeviceService().setDeviceExpire(deviceId, devUser, devPassword, partId, level, TIMEOUT));
    }

    public Observable<Boolean> disableEmergency(String deviceId, String devUser, String devPassword, String partId, int level) {
        return Observable.fromCallable(() -> AppManager2.getDeviceService().setDeviceExpire(deviceId, devUser, devPassword, partId, level, TIMEOUT));
    }
}
