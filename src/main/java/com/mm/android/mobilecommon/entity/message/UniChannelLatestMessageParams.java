/*
 * Request parameters for the latest messages of one device: its id, lists of channel ids and ap
 * ids, and a multiFlag.
 */
package com.mm.android.mobilecommon.entity.message;

import java.io.Serializable;
import java.util.List;

public class UniChannelLatestMessageParams implements Serializable {
    private String deviceId;
    private List<String> channelIds;
    private List<String> apIds;
    /**
     * The constructor never assigns multiFlag and there is no setter, so getMultiFlag returns
     * false unless deserialization sets it; both lists are kept by reference, not copied.
     */
    private boolean multiFlag;

    /** A device's channels (and alarm box parts) whose latest message is asked for. */
    public UniChannelLatestMessageParams(String deviceId, List<String> channelIds, List<String> apIds) {
        this.deviceId = deviceId;
        this.channelIds = channelIds;
        this.apIds = apIds;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public List<String> getChannelIds() {
        return channelIds;
    }

    public List<String> getApIds() {
        return apIds;
    }

    public boolean getMultiFlag() {
        return multiFlag;
    }
}
