/*
 * Stand-in for the cloud SDK bean com.talberel.autonet.dhcorecommon.bean.GetLowPowerDeviceThresholdInfoParam
 * (no registry serves the SDK): a Gson bean with the fields its callers read and write.
 */
package com.talberel.autonet.dhcorecommon.bean;

public class GetLowPowerDeviceThresholdInfoParam {
  public String deviceId;
  public String type;
}
