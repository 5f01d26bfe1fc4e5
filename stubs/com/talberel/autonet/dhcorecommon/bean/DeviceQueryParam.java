/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.DeviceQueryParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class DeviceQueryParam {
  public String deviceId;
  public String companyId;
  public String roomId;
  public String keyword;
}
