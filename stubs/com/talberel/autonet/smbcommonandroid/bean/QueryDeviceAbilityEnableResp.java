/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.QueryDeviceAbilityEnableResp
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class QueryDeviceAbilityEnableResp {
  public static class DeviceBean {
    public String type;
    public String enable;
  }

  public static class ChannelsBean {
    public int channelId;
    public java.util.List<DeviceBean> detail;
  }

  public DataBean data;

  public static class DataBean {
    public java.util.List<ChannelsBean> channels;
    public java.util.List<DeviceBean> device;
  }
}
