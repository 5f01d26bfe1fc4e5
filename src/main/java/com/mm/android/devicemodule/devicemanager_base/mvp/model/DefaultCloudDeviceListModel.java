/*
 * Reads the devices of one category through DeviceModel3 and the signed-in account's favorite
 * groups through GroupManager, on a worker thread, and hands both to the caller's Handler.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;
import android.text.TextUtils;

import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.device.ShowDeviceAndFavoriteData;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.mm.db.GroupManager;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import session.AppManager2;

public class DefaultCloudDeviceListModel implements CloudDeviceListModel {

    /**
     * A non-empty searchText keeps only the devices whose name contains it. Favorite groups are
     * read only for FavoriteType.preview; no_preview leaves the group list empty.
     */
    @Override
    public void queryDevicesAndFavorites(final DeviceConstantHelper.DeviceType deviceType, final DeviceConstantHelper.FavoriteType favoriteType, final boolean isFullInfo, final boolean isEncrylet, final String searchText, final Handler handler) {
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() {
                List<Device> devices = new ArrayList<>();
                for (Object object : new DeviceModel3(false).getDevicesByType2(deviceType, isFullInfo, isEncrylet)) {
                    Device device = (Device) object;
                    if (TextUtils.isEmpty(searchText) || (device.getDeviceName() != null && device.getDeviceName().contains(searchText))) {
                        devices.add(device);
                    }
                }
                LinkedList<Group> groups = new LinkedList<>();
                if (favoriteType == DeviceConstantHelper.FavoriteType.preview) {
                    groups = GroupManager.instance().getAllGroups(AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3));
                }
                ShowDeviceAndFavoriteData data = new ShowDeviceAndFavoriteData();
                data.setDevices(devices);
                data.setFavoriteFile(groups);
                handler.obtainMessage(1, data).sendToTarget();
            }
        };
        new RxThread().createThread(task);
    }
}
