/*
 * Holds two int channel numbers, the access control channel and the channel id, with getters only;
 * with no setter, each stays 0 unless deserialization fills it.
 */
package com.mm.android.mobilecommon.entity.device;

import java.io.Serializable;

public class VTOLock implements Serializable {
    private int accessControlChannel;
    private int channelId;

    public int getAccessControlChannel() {
        return accessControlChannel;
    }

    public int getChannelId() {
        return channelId;
    }
}
