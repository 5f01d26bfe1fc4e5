/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.DeviceUpdateParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class DeviceUpdateParam {
  public String deviceId;
  public String roomId;
  public String roomName;
  public String terminalId;
  public int type;
  public int status;
}
