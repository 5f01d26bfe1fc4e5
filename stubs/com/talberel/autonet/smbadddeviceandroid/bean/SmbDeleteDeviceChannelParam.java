/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbadddeviceandroid.bean.SmbDeleteDeviceChannelParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbadddeviceandroid.bean;

public class SmbDeleteDeviceChannelParam {
  public boolean autoReset;
  public String channelId;
  public String deviceId;
}
