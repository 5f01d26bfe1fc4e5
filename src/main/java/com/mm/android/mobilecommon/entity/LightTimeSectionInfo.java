/*
 * Holds the list of ChannelsElement entries for light time sections.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;
import java.util.List;

public class LightTimeSectionInfo implements Serializable {
    /**
     * Starts as an empty ArrayList, so getChannels() returns an empty list rather than null until
     * setChannels replaces it; setChannels(null) does make it null.
     */
    private List<ChannelsElement> channels = new java.util.ArrayList<>();

    public List<ChannelsElement> getChannels() {
        return channels;
    }

    public void setChannels(List<ChannelsElement> channels) {
        this.channels = channels;
    }
}
