package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class ChannelListElement implements Serializable {
    private int channelId;
    private String title;
    private boolean isOnline;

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
