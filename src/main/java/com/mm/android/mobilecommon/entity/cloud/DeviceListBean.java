/*
 * Pairs one cloud DeviceEntity with the list of ChannelEntity records that go with it, so both
 * travel as one Serializable value; the accessors store and return what they are given, with no
 * checks.
 */
package com.mm.android.mobilecommon.entity.cloud;

import java.io.Serializable;
import java.util.List;

public class DeviceListBean implements Serializable {
    /**
     * Public as well as wrapped by accessors, so code can read or replace it directly without
     * going through setDeviceEntity.
     */
    public DeviceEntity deviceEntity;
    /**
     * The setter keeps the caller's list by reference, not a copy, so later changes to that list
     * show through getChannelEntities; it stays null until set.
     */
    private List<ChannelEntity> channelEntities;

    public DeviceEntity getDeviceEntity() {
        return deviceEntity;
    }

    public void setDeviceEntity(DeviceEntity deviceEntity) {
        this.deviceEntity = deviceEntity;
    }

    public List<ChannelEntity> getChannelEntities() {
        return channelEntities;
    }

    public void setChannelEntities(List<ChannelEntity> channelEntities) {
        this.channelEntities = channelEntities;
    }
}
