/*
 * The devices of a company space with their channels.
 */
package com.ralrevel.smbhomeandroid.bean;

import java.util.ArrayList;
import java.util.List;

public class GetNewDeviceListPageResp extends BaseResp {
    public List<DataBean> data;

    public static class DataBean {
        public String deviceId;
        public String deviceName;
        /**
         * Starts as an empty list, so toString can count it for a device whose channels were never
         * set.
         */
        public List<ChannelBean> channels = new ArrayList<>();

        /**
         * Prints only the id and the channel count, e.g. DataBean{deviceId=d1, channels=2}.
         */
        @Override
        public String toString() {
            return "DataBean{deviceId=" + deviceId + ", channels=" + channels.size() + "}";
        }
    }

    public static class ChannelBean {
        public String channelId;
        public String channelName;
    }
}
