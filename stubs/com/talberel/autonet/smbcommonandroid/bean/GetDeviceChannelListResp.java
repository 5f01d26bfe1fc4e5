/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.GetDeviceChannelListResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class GetDeviceChannelListResp {
  public DataBean data;

  public static class DataBean {
    public java.util.List<ChannelListBean> channelList;
  }

  public static class ChannelListBean {
    public String type;
    public String connectionState;
    public String channelSn;
    public String channel;
    public String connectMode;
    public String uniqueChannel;
    public String address;
    public String name;
    public String poE;
    public String port;
    public String userName;
    public java.util.List<String> macs;
  }

}
