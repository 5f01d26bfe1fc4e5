/*
 * Posted after a push changed the share permissions of shared devices and the device and channel
 * tables were updated; it carries the list of devices with their new permission functions.
 */
package com.mm.android.mobilecommon.eventbus.event;

import com.mm.android.mobilecommon.common.AppNotificationBean;

import java.util.List;

public class DeviceUpdatePermissionEvent extends BaseEvent {

    private final List<AppNotificationBean.PermissionBean> permissionObj;

    public DeviceUpdatePermissionEvent(String code, List<AppNotificationBean.PermissionBean> permissionObj) {
        super(code);
        this.permissionObj = permissionObj;
    }

    public List<AppNotificationBean.PermissionBean> getPermissionObj() {
        return permissionObj;
    }
}
