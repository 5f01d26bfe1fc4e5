/*
 * Model of SmokeConfigPresenter2: reads and writes a sensor's smoke sensitivity, its temperature
 * and humidity alarm switches ("tempAlarm" / "humiAlarm", as camera status types of channel 0)
 * and its alarm thresholds ("temperature" / "humidity"). Each call is a cold Observable that runs
 * the blocking request when subscribed; the presenter moves it off the main thread with
 * RxManager.transformer().
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import com.mm.android.mobilecommon.entity.DeviceAlarmThreshold;

import app.api.legacy.DeviceCommands;
import rx.Observable;
import session.AppManager2;

public class ArcSmokeConfigModel {

    private static final int TIMEOUT = 15000;

    /** The sensitivity gear of the device sn, such as "2". */
    public Observable<String> loadSensitivity(String sn) {
        return Observable.fromCallable(() -> AppManager2.getDeviceApi().getFirmwareVersion(sn, TIMEOUT));
    }

    /** The state ("on" / "off") of the alarm switch type of the device sn. */
    public Observable<String> saveAlarmConfig(String type, String sn) {
        return Observable.fromCallable(() -> DeviceCommands.getDeviceCameraStatus(sn, "0", type));
    }

    /** The threshold of one alarm type of the device sn, with its allowed range. */
    public Observable<DeviceAlarmThreshold> loadAlarmThreshold(String type, String sn) {
        return Observable.fromCallable(() -> AppManager2.getDeviceApi().getAlarmThreshold(type, sn, TIMEOUT));
    }

    /** Sets the sensitivity gear (level) of the device sn. */
    public Observable<Boolean> toggleAlarmState(String level, String sn) {
        return Observable.fromCallable(() -> AppManager2.getDeviceApi().setVideoFlip(level, sn, TIMEOUT));
    }

    /** Turns the alarm switch type of the device sn on or off. */
    public Observable<Boolean> updateSensorSwitch(String type, String sn, boolean enable) {
        return Observable.fromCallable(() -> DeviceCommands.setDeviceCameraStatus(sn, "0", type, enable));
    }
}
