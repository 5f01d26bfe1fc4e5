package com.mm.android.mobilecommon.entity.cloud;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The account's devices as the cloud lists them, and the channels of those devices.
 */
public class DeviceAndChannelEntityList implements Serializable {

    private List<DeviceEntity> deviceEntities = new ArrayList<>();
    private List<ChannelEntity> channelEntities = new ArrayList<>();

    public List<DeviceEntity> getDeviceEntities() {
        return deviceEntities;
    }

    public List<ChannelEntity> getChannelEntities() {
        return channelEntities;
    }
}
