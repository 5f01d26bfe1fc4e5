/*
 * Model of ArcPartPairedDevicePresenter: the alarm parts of a hub (deviceId, device user and
 * password) and whether each relays its signal through another part. Each call is a cold
 * Observable that runs the blocking cloud request when subscribed.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;

import java.util.List;

import rx.Observable;
import session.AppManager2;

public class ArcPartPairedDeviceModel {

    private static final int TIMEOUT = 15000;

    /** The parts of the hub. */
    public Observable<List<ArcPartInfo>> getPairedParts(String deviceId, String devUser, String devPassword) {
        return Observable.fromCallable(() -> AppManager2.getDeviceCloudApi().listParts(deviceId, devUser, devPassword, TIMEOUT));
    }

    /** Stops part partId relaying through another part (relay off). */
    public Observable<Boolean> bindDevice(String deviceId, String devUser, String devPassword, String partId) {
        return Observable.fromCallable(() -> AppManager2.getDeviceCloudApi().setAlarmPush(deviceId, devUser, devPassword, partId, TIMEOUT));
    }

    /** Makes part partId relay through the part with short address partMode (relay on). */
    public Observable<Boolean> updatePairedPart(String deviceId, String devUser, String devPassword, String partId, int partMode) {
        return Observable.fromCallable(() -> AppManager2.getDeviceCloudApi().setAccessPermission(deviceId, devUser, devPassword, partId, partMode, TIMEOUT));
    }
}
