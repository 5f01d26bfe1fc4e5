/*
 * Model of ArcPartTempAlarmPresenter: saves the over-temperature alarm (enable, lower and upper
 * limit, read from the part info) of an alarm part. A cold Observable that runs the blocking cloud
 * request when subscribed.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;

import rx.Observable;
import session.AppManager2;

public class ArcPartTempAlarmModel {

    private static final int TIMEOUT = 15000;

    public Observable<Boolean> setTempAlarm(String deviceId, String devUser, String devPassword, String partId, ArcPartInfo partInfo) {
        return Observable.fromCallable(() -> AppManager2.getDeviceCloudApi().addPartConfig(deviceId, devUser, devPassword, partId, partInfo, TIMEOUT));
    }
}
