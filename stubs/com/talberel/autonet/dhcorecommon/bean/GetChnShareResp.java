/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.GetChnShareResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class GetChnShareResp {
  public DataBean data;

  public static class DataBean {
    public java.util.List<ChannelListBean> channelList = new java.util.ArrayList<>();

    public static class ChannelListBean {
      public String channelId;
      public String channelName;
      public String permission;
    }
  }
}
