/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbadddeviceandroid.bean.SmbAddDeviceChannelsParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbadddeviceandroid.bean;

public class SmbAddDeviceChannelsParam {
  public String deviceId;
  public java.util.List<GroupsBean> groups = new java.util.ArrayList<>();

  public static class GroupsBean {
    public java.util.List<ChannelsBean> channels = new java.util.ArrayList<>();
    public DeviceSummaryBean deviceSummary;

    public static class ChannelsBean {
      public String remoteChannel;
    }
  }

  public static class DeviceSummaryBean {
    public String address;
    public String password;
    public int port;
    public String protocolType;
    public String userName;
  }
}
