/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.DeleteShareDeviceParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class DeleteShareDeviceParam {
  public String deviceId;
  public String functions;
  public String account;
  public String accountType;
  public String channelId;
}
