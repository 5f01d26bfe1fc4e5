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
  }

  public static class DelChannelShareListBean {
  }
}
