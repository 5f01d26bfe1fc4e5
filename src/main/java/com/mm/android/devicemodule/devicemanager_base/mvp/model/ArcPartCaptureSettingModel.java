/*
 * Model of ArcPartCaptureSettingPresenter (the capture setting page of a hub part with a camera):
 * saves the snapshot count, resolution, pictures and trigger interval (or transmission) held in the
 * part info through the hub's UpdateSmartDev, sent when the Observable is subscribed.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;

import rx.Observable;
import session.AppManager2;

public class ArcPartCaptureSettingModel {

    private static final int TIMEOUT = 15000;

    public Observable<Boolean> saveCaptureSetting(String deviceId, String devUser, String devPassword, String partId, ArcPartInfo partInfo) {
        return Observable.fromCallable(() -> AppManager2.getDeviceService().setArcPartAlarm(deviceId, devUser, devPassword, partId, partInfo, TIMEOUT));
    }
}
