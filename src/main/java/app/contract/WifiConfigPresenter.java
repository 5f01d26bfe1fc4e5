/*
 * Extends IBasePresenter with getters and setters for a DeviceEntity, the current CurWifiInfo and
 * a selected WifiInfo. It adds calls that save a WifiInfo, switch Wi-Fi on or off and start a
 * scan.
 */
package app.contract;

import android.content.Context;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.entity.wifi.WifiInfo;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * Contract：Wifi Presenter
 */
public interface WifiConfigPresenter extends IBasePresenter {
    DeviceEntity getDeviceEntity();

    void bindContext(Context context);

    CurWifiInfo getCurrentWifi();

    void saveWifi(WifiInfo wifiInfo);

    void setWifiEnabled(boolean enabled);

    void setCurrentWifi(CurWifiInfo curWifiInfo);

    void startWifiScan();

    WifiInfo getSelectedWifi();
}
