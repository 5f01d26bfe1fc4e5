/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.ModifyDeviceChannelParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class ModifyDeviceChannelParam {
  public java.util.List<ChannelInfosBean> channelInfos = new java.util.ArrayList<>();
  public String deviceId;

  public static class ChannelInfosBean {
    public String address;
    public String channel;
    public String channelId;
    public String password;
    public int port;
    public String userName;
  }
}
