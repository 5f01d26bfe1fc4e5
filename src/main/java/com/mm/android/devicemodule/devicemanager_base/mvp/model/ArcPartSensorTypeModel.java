/*
 * Model of ArcPartWirelessPresenter (the alarm type and wireless detector type pages of a hub
 * part): addWirelessPart saves the part's alarm type (with its part type, which decides the
 * full-day alarm flag), removeWirelessPart its detector type (sensorType "NC" / "NO"),
 * modifyWirelessPart the same sensor type field. Each is the hub's UpdateSmartDev, sent when the
 * Observable is subscribed.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import rx.Observable;
import session.AppManager2;

public class ArcPartSensorTypeModel {

    private static final int TIMEOUT = 15000;

    public Observable<Boolean> addWirelessPart(String deviceId, String devUser, String devPassword, String partId, String alarmType, String partType) {
        return Observable.fromCallable(() -> AppManager2.getDeviceService().setAutoTimeSync(deviceId, devUser, devPassword, partId, alarmType, partType, TIMEOUT));
    }

    public Observable<Boolean> modifyWirelessPart(String deviceId, String devUser, String devPassword, String partId, String sensorType) {
        return Observable.fromCallable(() -> AppManager2.getDeviceService().setUserSignature(deviceId, devUser, devPassword, partId, sensorType, TIMEOUT));
    }

    public Observable<Boolean> removeWirelessPart(String deviceId, String devUser, String devPassword, String partId, String sensorType) {
        return Observable.fromCallable(() -> AppManager2.getDeviceService().setUserSignature(deviceId, devUser, devPassword, partId, sensorType, TIMEOUT));
    }
}
