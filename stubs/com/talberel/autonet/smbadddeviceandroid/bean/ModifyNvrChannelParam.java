/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbadddeviceandroid.bean.ModifyNvrChannelParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbadddeviceandroid.bean;

public class ModifyNvrChannelParam {
  public java.util.List<ChannelInfosBean> channelInfos = new java.util.ArrayList<>();
  public String deviceId;

  public static class ChannelInfosBean {
    public String address;
    public String channel;
    public String channelId;
    public String password;
    public String port;
    public String userName;
  }
}
