/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.SetShareDeviceParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class SetShareDeviceParam {
  public String account;
  public String areaCode;
  public String deviceId;
  public String functions;
}
