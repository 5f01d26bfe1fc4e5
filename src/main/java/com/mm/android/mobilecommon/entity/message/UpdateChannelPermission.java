package com.mm.android.mobilecommon.entity.message;

import java.io.Serializable;

public class UpdateChannelPermission implements Serializable {


    public static class ChannelPermissionObj implements Serializable {


        public static class ChannelPermission implements Serializable {

        }
    }
}
