/*
 * Model of ArcDcloudServicePresenter: reads and saves an alarm hub's dcloud service configuration
 * through the device service. Each call is a cold Observable that runs the blocking request when
 * subscribed (the presenter moves it off the main thread with RxManager.transformer()).
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import rx.Observable;
import session.AppManager2;

public class ArcDcloudServiceModel {

    private static final int TIMEOUT = 15000;

    public Observable<String> getDcloudServiceInfo(String deviceId) {
        return Observable.fromCallable(() -> AppManager2.getDeviceService().getDcloudServiceInfo(deviceId, TIMEOUT));
    }

    public Observable<Boolean> saveDcloudServiceConfig(String deviceId, String dCloudServiceConfig) {
        return Observable.fromCallable(() -> AppManager2.getDeviceService().setDcloudServiceConfig(deviceId, dCloudServiceConfig, TIMEOUT));
    }
}
