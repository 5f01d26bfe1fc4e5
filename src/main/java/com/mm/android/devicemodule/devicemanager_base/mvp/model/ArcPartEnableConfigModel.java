/*
 * Model of ArcPartEnableConfigPresenter (the enable / permanent deactivation page of a hub part):
 * saves the part's status ("2" enabled, "1" enabled without tamper, "0" disabled) as the status of
 * the hub's UpdateSmartDev, sent when the Observable is subscribed.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import rx.Observable;
import session.AppManager2;

public class ArcPartEnableConfigModel {

    private static final int TIMEOUT = 15000;

    public Observable<Boolean> saveEnableConfig(String deviceId, String devUser, String devPassword, String partId, String status) {
        return Observable.fromCallable(() -> AppManager2.getDeviceService().setDeviceVisibility(deviceId, devUser, devPassword, partId, status, TIMEOUT));
    }
}
