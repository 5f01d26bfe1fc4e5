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

    public void setChannels(List<LinkedChanelEntity> list) {
        channels.clear();
        channels.addAll(list);
    }

    /** Enabled channels; 0 for an empty slot. */
    public int getChannelCount() {
        int count = 0;
        for (LinkedChanelEntity channel : channels) {
            if (channel.Enable) count++;
        }
        return count;
    }

    /** The row's camera is joined over the NVR's Wi-Fi. */
    public boolean isFirst() {
        return !channels.isEmpty() && channels.get(0).isWifiConnect();
    }

    @Override
    public String toString() {
        return key;
    }
}
