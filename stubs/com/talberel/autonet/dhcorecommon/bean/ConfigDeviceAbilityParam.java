/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.ConfigDeviceAbilityParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class ConfigDeviceAbilityParam {
  public String deviceId;
  public java.util.List<ConfigDeviceAbilityParam.DeviceBean> device;
  public java.util.List<ConfigDeviceAbilityParam.ChannelsBean> channels;

  public static class DeviceBean {
    public String enable;
    public String type;

    public void setEnable(String enable) {
      this.enable = enable;
    }

    public void setType(String type) {
      this.type = type;
    }
  }

  public static class ChannelsBean {
    public int channelId;
    public java.util.List<DetailBean> detail = new java.util.ArrayList<>();

    public void setChannelId(int channelId) {
      this.channelId = channelId;
    }

    public void setDetail(java.util.List<DetailBean> detail) {
      this.detail = detail;
    }

    public static class DetailBean {
      public String enable;
      public String type;

      public void setEnable(String enable) {
        this.enable = enable;
      }

      public void setType(String type) {
        this.type = type;
      }
    }
  }
}
