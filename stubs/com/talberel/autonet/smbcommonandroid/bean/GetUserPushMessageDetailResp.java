/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.GetUserPushMessageDetailResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class GetUserPushMessageDetailResp {

  public static class ShareDeviceChannelInfoBean {
    public String ability;
    public String deviceCatalog;
    public String deviceId;
    public String deviceModel;
    public String hwId;
    public String permission;
    public java.util.List<ShareChannelListBean> shareChannelList = new java.util.ArrayList<>();

    public java.util.List<ShareChannelListBean> getShareChannelList() {
      return shareChannelList;
    }

    public static class ShareChannelListBean {
      public String permission;

      public String getPermission() {
        return permission;
      }
    }
  }

  public static class DataBean {
    public ShareDeviceChannelInfoBean shareDeviceChannelInfo;

    public static class ShareDeviceChannelInfoBean {
      public String shareChannelList;
    }
  }
}
