/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.SaveChnShareParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class SaveChnShareParam {
  public String targetOpenUserId;
  public String deviceId;
  public java.util.List<SaveChnShareParam.ChannelShareListBean> channelShareList;
  public java.util.List<SaveChnShareParam.DelChannelShareListBean> delChannelShareList;

  public static class ChannelShareListBean {
    public String channelId;
    public String channelName;
    public String permission;

    public ChannelShareListBean() {
    }

    public ChannelShareListBean(String channelId, String channelName, String permission) {
      this.channelId = channelId;
      this.channelName = channelName;
      this.permission = permission;
    }
  }

  public static class DelChannelShareListBean {
    public String channelId;
    public String channelName;

    public DelChannelShareListBean() {
    }

    public DelChannelShareListBean(String channelId, String channelName) {
      this.channelId = channelId;
      this.channelName = channelName;
    }
  }
}
