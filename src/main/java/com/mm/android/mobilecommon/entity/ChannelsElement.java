/*
 * Per-channel schedule: a channel id and its TimeSlice rules, both settable. The rules list stays
 * null until set, and channelId defaults to 0.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;
import java.util.List;

public class ChannelsElement implements Serializable {
    private List<TimeSlice> rules;
    private int channelId;

    public List<TimeSlice> getRules() {
        return rules;
    }

    public void setRules(List<TimeSlice> rules) {
        this.rules = rules;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }
}
