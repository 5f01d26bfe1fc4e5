/*
 * The devices of the asked groups, each with its type codes, the groups it is in and its
 * channels (with the group each channel is in).
 */
package com.ralrevel.smbhomeandroid.bean;

import java.util.List;

public class QueryGroupDeviceListResp extends BaseResp {
    public DataBean data;

    public static class DataBean {
        public List<DeviceBean> deviceList;
    }

    public static class DeviceBean {
        public String deviceId;
        public String name;
        public int devType;
        public int devSubType;
        public List<String> groupIds;
        public List<ChannelBean> deviceChannels;
    }

    public static class ChannelBean {
        public String deviceId;
        public String channelId;
        public String channelName;
        public String channelCode;
        public int unitType;
        public String groupId;
    }
}
