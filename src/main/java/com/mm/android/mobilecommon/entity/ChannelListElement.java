/*
 * Immutable channel-list row holding a channel id, a title and an online flag, all set once in the
 * constructor; there are no setters.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class ChannelListElement implements Serializable {
    private int channelId;
    private String title;
    private boolean isOnline;

    public ChannelListElement(int channelId, String title, boolean isOnline) {
        this.channelId = channelId;
        this.title = title;
        this.isOnline = isOnline;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isOnline() {
        return isOnline;
    }
}
