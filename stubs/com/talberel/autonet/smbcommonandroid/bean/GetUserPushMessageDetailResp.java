/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.GetUserPushMessageDetailResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write. The share
 * info travels inside a push message's detail, which is passed between pages as Serializable.
 */
package com.talberel.autonet.smbcommonandroid.bean;

import java.io.Serializable;

public class GetUserPushMessageDetailResp {

  public static class ShareDeviceChannelInfoBean implements Serializable {
    public String ability;
    public String deviceCatalog;
    public String deviceId;
    public String deviceName;
    public String deviceModel;
    public String hwId;
    public String permission;
    public java.util.List<ShareChannelListBean> shareChannelList = new java.util.ArrayList<>();
    public java.util.List<ShareChannelListBean> editAddShareChannelList;
    public java.util.List<ShareChannelListBean> editDeleteShareChannelList;

    public java.util.List<ShareChannelListBean> getShareChannelList() {
      return shareChannelList;
    }

    public static class ShareChannelListBean implements Serializable {
      public String channelName;
      public String permission;

      public String getPermission() {
        return permission;
      }
    }
  }
}
