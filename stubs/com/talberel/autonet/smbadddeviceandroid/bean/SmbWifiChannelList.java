/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbadddeviceandroid.bean.SmbWifiChannelList
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbadddeviceandroid.bean;

public class SmbWifiChannelList {
  public java.util.List<DeviceChannelListBean> deviceChannelList = new java.util.ArrayList<>();

  public static class DeviceChannelListBean {
    public com.talberel.autonet.smbadddeviceandroid.bean.SmbWifiChannelBean device;
  }
}
