/*
 * Model of ArcPartWifiSettingPresenter: saves the external Wi-Fi settings (from the part info) of
 * an alarm part. A cold Observable that runs the blocking cloud request when subscribed.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;

import rx.Observable;
import session.AppManager2;

public class ArcPartWifiSettingModel {

    private static final int TIMEOUT = 15000;

    public Observable<Boolean> saveWifiSetting(String deviceId, String devUser, String devPassword, String partId, ArcPartInfo partInfo) {
        return Observable.fromCallable(() -> AppManager2.getDeviceCloudApi().setPartAuthorize(deviceId, devUser, devPassword, partId, partInfo, TIMEOUT));
    }
}
