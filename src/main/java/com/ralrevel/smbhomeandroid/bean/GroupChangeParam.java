/*
 * Request to move devices or channels into the group orgId.
 */
package com.ralrevel.smbhomeandroid.bean;

import java.util.List;

public class GroupChangeParam {
    public List<DeviceChannelListBean> deviceChannelList;
    public String orgId;

    /** A device, or one of its channels when channelId is set. */
    public static class DeviceChannelListBean {
        public String deviceId;
        public String channelId;
        public int unitType;
    }
}
