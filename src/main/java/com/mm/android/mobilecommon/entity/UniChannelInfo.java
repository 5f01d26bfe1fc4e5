/*
 * Carries one int share state for a channel, read-only, defaulting to zero.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class UniChannelInfo implements Serializable {
    private int shareState;

    public int getShareState() {
        return shareState;
    }
}
