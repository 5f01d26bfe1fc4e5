/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.smbcommonandroid.bean.DeviceAddSoundParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.smbcommonandroid.bean;

public class DeviceAddSoundParam {
  public String channelId;
  public String deviceId;
  public String language;
  public String name;
  public String relateType;
  public String type;
  public String url;
  public String version;
}
