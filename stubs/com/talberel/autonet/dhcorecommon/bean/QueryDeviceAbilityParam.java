/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.QueryDeviceAbilityParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class QueryDeviceAbilityParam {
  public String deviceId;
  public java.util.List<QueryDeviceAbilityParam.DeviceBean> device;
  public java.util.List<QueryDeviceAbilityParam.ChannelsBean> channels;

  public static class DeviceBean {
    public String type;

    public void setType(String type) {
      this.type = type;
    }
  }

  public static class ChannelsBean {
    public int channelId;
    public java.util.List<String> type = new java.util.ArrayList<>();

    public void setChannelId(int channelId) {
      this.channelId = channelId;
    }

    public void setType(java.util.List<String> type) {
      this.type = type;
    }
  }
}
