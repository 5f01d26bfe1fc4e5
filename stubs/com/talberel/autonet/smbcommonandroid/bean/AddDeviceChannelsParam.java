/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.AddDeviceChannelsParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class AddDeviceChannelsParam {
  public String deviceId;
  public java.util.List<GroupsBean> groups = new java.util.ArrayList<>();

  public static class GroupsBean {
    public DeviceSummaryBean deviceSummary;
  }

  public static class DeviceSummaryBean {
    public String address;
    public String password;
    public int port;
    public String protocolType;
    public String userName;
  }
}
