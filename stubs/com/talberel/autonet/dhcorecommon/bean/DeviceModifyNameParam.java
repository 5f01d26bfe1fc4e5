/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.DeviceModifyNameParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class DeviceModifyNameParam {
  public String deviceId;
  public String channelId;
  public String name;
  public int type;
  public int status;
  public String token;
  public String accountType;
}
