/*
 * Posted after a push changed the share permissions of a shared device's channels and the
 * channel table was updated; open screens of that channel re-read which functions they may show.
 */
package com.mm.android.mobilecommon.eventbus.event;

import com.mm.android.mobilecommon.entity.message.UpdateChannelPermission;

public class ChannelDeviceUpdatePermissionEvent extends BaseEvent {

    private final UpdateChannelPermission.ChannelPermissionObj channelPermissionObj;

    public ChannelDeviceUpdatePermissionEvent(String code, UpdateChannelPermission.ChannelPermissionObj channelPermissionObj) {
        super(code);
        this.channelPermissionObj = channelPermissionObj;
    }

    public UpdateChannelPermission.ChannelPermissionObj getChannelPermissionObj() {
        return channelPermissionObj;
    }
}
