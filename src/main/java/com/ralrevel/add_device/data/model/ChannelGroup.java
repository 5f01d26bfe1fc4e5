/*
 * One row of an NVR's channel list: the channels of one linked camera (two for a dual-lens
 * camera), keyed by the camera's description, and whether the row shows its error.
 */
package com.ralrevel.add_device.data.model;

import com.ralrevel.bean.LinkedChanelEntity;

import java.util.ArrayList;
import java.util.List;

public class ChannelGroup {

    private final String key;
    private final List<LinkedChanelEntity> channels = new ArrayList<>();
    public boolean showError;

    public ChannelGroup(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void addChannel(LinkedChanelEntity channel) {
        channels.add(channel);
    }

    public List<LinkedChanelEntity> getChannels() {
        return channels;
    }

    @Override
    public String toString() {
        return key;
    }
}
