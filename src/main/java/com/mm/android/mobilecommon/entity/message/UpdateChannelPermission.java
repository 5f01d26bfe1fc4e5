/*
 * Carries a channel permission update for one device: a wrapper holding a device id and a list of
 * pairs, each a channel id with a permission string.
 */
package com.mm.android.mobilecommon.entity.message;

import java.io.Serializable;
import java.util.List;

/**
 * No field in these classes has a setter or constructor argument, so instances are filled only by
 * deserialization or reflection; the getters return the held objects and lists themselves.
 */
public class UpdateChannelPermission implements Serializable {

    private ChannelPermissionObj channelPermissionObj;

    public ChannelPermissionObj getChannelPermissionObj() {
        return channelPermissionObj;
    }


    public static class ChannelPermissionObj implements Serializable {

        private String deviceId;
        private List<ChannelPermission> channelPermissionList;

        public String getDeviceId() {
            return deviceId;
        }

        public List<ChannelPermission> getChannelPermissionList() {
            return channelPermissionList;
        }


        public static class ChannelPermission implements Serializable {

            private String channelId;
            private String permission;

            public String getChannelId() {
                return channelId;
            }

            public String getPermission() {
                return permission;
            }

        }
    }
}
