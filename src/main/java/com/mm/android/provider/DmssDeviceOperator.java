/*
 * The DMSS app's device operator: a device that a page opened or changed is shown anew by
 * refreshing the home device list.
 */
package com.mm.android.provider;

import com.fendarel.RouterManager;
import com.mm.android.mobilecommon.entity.db.Device;

import app.provider.DeviceOperator;

public class DmssDeviceOperator implements DeviceOperator {

    @Override
    public void refreshDevice(Device device) {
        RouterManager.getDeviceRouter().refreshHomeDevices(false);
    }
}
