/*
 * The remembered preview layout: the channel ids shown, the window each one had, and the
 * split mode. It travels in Intents as a Serializable extra.
 */
package com.mm.db;

import java.io.Serializable;
import java.util.List;

public class MemoryChannel implements Serializable {
    private List<Integer> channelIds;
    private List<Integer> windowIndexs;
    private int splite;

    public List<Integer> getChannelIds() {
        return channelIds;
    }

    public void setChannelIds(List<Integer> channelIds) {
        this.channelIds = channelIds;
    }

    public List<Integer> getWindowIndexs() {
        return windowIndexs;
    }

    public void setWindowIndexs(List<Integer> windowIndexs) {
        this.windowIndexs = windowIndexs;
    }

    public int getSplite() {
        return splite;
    }

    public void setSplite(int splite) {
        this.splite = splite;
    }
}
