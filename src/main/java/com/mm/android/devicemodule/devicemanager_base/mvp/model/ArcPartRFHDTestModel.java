/*
 * Model of ArcPartRFHDTestPresenter: starts or checks the RF signal test of an alarm part and
 * reads how the part's Wi-Fi connection test went. Each call is a cold Observable that runs the
 * blocking cloud request when subscribed.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ArcWifiConnectResult;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

import rx.Observable;
import session.AppManager2;

public class ArcPartRFHDTestModel {

    private static final int TIMEOUT = 15000;

    /** Sets the test state (0 start, 1 verify) of part partId of the hub deviceId. */
    public Observable<Boolean> setRfhdTestState(String deviceId, String devUser, String devPassword, String partId, int state, ArcPartInfo partInfo) {
        return Observable.fromCallable(() -> AppManager2.getDeviceCloudApi().setArcPartMode(deviceId, devUser, devPassword, partId, state, partInfo, TIMEOUT));
    }

    /** The state and signal level of the part's connection test. */
    public Observable<ArcWifiConnectResult> getWifiConnectResult(DeviceEntity deviceEntity, String channelId, ArcPartInfo partInfo) {
        return Observable.fromCallable(() -> AppManager2.getDeviceCloudApi().connectWifi(deviceEntity, channelId, partInfo, TIMEOUT));
    }
}
