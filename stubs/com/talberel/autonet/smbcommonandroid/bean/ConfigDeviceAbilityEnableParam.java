/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.ConfigDeviceAbilityEnableParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class ConfigDeviceAbilityEnableParam {
  public java.util.List<ChannelsBean> channels = new java.util.ArrayList<>();
  public java.util.List<DeviceBean> device = new java.util.ArrayList<>();
  public String deviceId;

  public static class DeviceBean {
    public String enable;
    public String type;
  }

  public static class ChannelsBean {
    public int channelId;
    public DetailBean detail;
  }

  public static class DetailBean {
    public String enable;
    public String type;
  }
}
