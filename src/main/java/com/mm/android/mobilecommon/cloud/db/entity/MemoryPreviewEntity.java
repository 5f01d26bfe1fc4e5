/*
 * One window of the live preview the app remembers for an account, to open the same preview
 * again: the channel (its device's serial number and its number), the window it played in and
 * the window split of the whole preview.
 */
package com.mm.android.mobilecommon.cloud.db.entity;

import java.io.Serializable;

public class MemoryPreviewEntity implements Serializable {

    private String sn;
    private int channelNum;
    private int windowIndex;
    private int split;

    public String getSn() {
        return sn;
    }

    public int getChannelNum() {
        return channelNum;
    }

    public int getWindowIndex() {
        return windowIndex;
    }

    public int getSplit() {
        return split;
    }
}
