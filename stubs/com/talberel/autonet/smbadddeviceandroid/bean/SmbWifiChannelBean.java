/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbadddeviceandroid.bean.SmbWifiChannelBean
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbadddeviceandroid.bean;

public class SmbWifiChannelBean {
  public String address;
  public String channelSn;
  public java.util.List<ChannelsBean> channels = new java.util.ArrayList<>();
  public String connectMode;
  public java.util.List<String> macs = new java.util.ArrayList<>();
  public String poE;
  public String port;
  public String userName;

  public static class ChannelsBean {
    public String channel;
    public String connectionState;
    public String errorMessage;
    public String name;
    public String type;
    public String uniqueChannel;
  }
}
