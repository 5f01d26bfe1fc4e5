/*
 * The device-list model as the device picker's presenter uses it: the devices of one category
 * together with the account's favorite groups, delivered to a Handler.
 * DefaultCloudDeviceListModel implements it.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper;

public interface CloudDeviceListModel {

    /**
     * Posts message what 1 with a ShowDeviceAndFavoriteData to the handler once the devices and
     * groups are read.
     */
    void queryDevicesAndFavorites(DeviceConstantHelper.DeviceType deviceType, DeviceConstantHelper.FavoriteType favoriteType, boolean isFullInfo, boolean isEncrylet, String searchText, Handler handler);
}
