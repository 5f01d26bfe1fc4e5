/*
 * Model of ArcExternalInputPresenter (the external input pages of a hub part: door contact, glass
 * break, single channel input). Each call is the hub's part update, run through the device service
 * when the Observable is subscribed:
 *   addExternalInput          the first external input of the part info with its linkage
 *                             (setArcInputConfig),
 *   updateExternalInput       one external input's trigger settings (setArcExternalTrigger),
 *   deleteExternalInput       the part's external inputs as the part info holds them (updateArcPart),
 *   updateExternalInputState  the input type, detector type and pulse settings, with the alarm
 *                             type when it changed (setExternalSensor).
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import com.mm.android.mobilecommon.entity.arc.ArcExternalInputBean;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;

import rx.Observable;
import session.AppManager2;

public class ArcExternalInputModel {

    private static final int TIMEOUT = 15000;

    public Observable<Boolean> addExternalInput(String deviceId, String devUser, String devPassword, String partId, ArcPartInfo partInfo, ArcExternalInputBean externalInput) {
        return Observable.fromCallable(() -> AppManager2.getDeviceService().setArcInputConfig(deviceId, devUser, devPassword, partId, partInfo, externalInput, TIMEOUT));
    }

    public Observable<Boolean> updateExternalInput(String deviceId, String devUser, String devPassword, String partId, ArcExternalInputBean external, String sensorType, boolean enable) {
        return Observable.fromCallable(() -> AppManager2.getDeviceService().setArcExternalTrigger(deviceId, devUser, devPassword, partId, external, sensorType, enable, TIMEOUT));
    }

    public Observable<Boolean> deleteExternalInput(String deviceId, String devUser, String devPassword, String partId, ArcPartInfo partInfo) {
        return Observable.fromCallable(() -> AppManager2.getDeviceService().updateArcPart(deviceId, devUser, devPassword, partId, partInfo, TIMEOUT));
    }

    public Observable<Boolean> updateExternalInputState(String deviceId, String devUser, String devPassword, String partId, ArcPartInfo partInfo, ArcExternalInputBean external, boolean withAlarmType) {
        return Observable.fromCallable(() -> AppManager2.getDeviceService().setExternalSensor(deviceId, devUser, devPassword, partId, partInfo, external, withAlarmType, TIMEOUT));
    }
}
