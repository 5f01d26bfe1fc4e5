/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.DeviceBindParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class DeviceBindParam {
  public String deviceId;
  public String deviceCatalog;
  public String userName;
  public String password;
  public String safeCode;
  public String deviceName;
}
